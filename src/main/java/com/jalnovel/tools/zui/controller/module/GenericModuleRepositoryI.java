package com.jalnovel.tools.zui.controller.module;

import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.lib.GenericModule;
import com.jalnovel.tools.zui.lib.GenericModuleId;

import java.util.List;

/**
 * Interface for repositories of {@link GenericModule}s.
 */
public interface GenericModuleRepositoryI {
  /**
   * Get a {@link GenericModule }.
   * 
   * @param id The Id of the module to get
   * @return The active instance
   */
  GenericModule getGenericModule(GenericModuleId id);

  /**
   * Put a {@link GenericModule} into the repository.
   * 
   * @param gm the module to store.
   */
  void putGenericModule(GenericModule gm);

  /**
   * Remove a stored {@link GenericModule}.
   * 
   * @param id The Id of the module to remove
   * @return The active instance
   */
  GenericModule removeGenericModule(GenericModuleId id);

  /**
   * Get a {@link List} of modules by {@link ViewType}.
   * 
   * @param vType the View Type
   * @return a list of modules
   */
  List<GenericModule> getModules(ViewType vType);

  /**
   * Get a {@link List} of all {@link GenericModule}s.
   * 
   * @return a list of all modules
   */
  List<GenericModule> getAllModules();

  /**
   * Check if a {@link GenericModule} is in here.
   * 
   * @param id the id to check for
   * @return true if found
   */
  boolean contains(GenericModuleId id);

}

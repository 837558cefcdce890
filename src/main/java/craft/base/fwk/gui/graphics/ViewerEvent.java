package craft.base.fwk.gui.graphics;

import craft.cpl.app.visual.ViewType;

/**
 *  This class contains information about the events generated
 *  by the viewer.
 */
public class ViewerEvent
{
  /**
   * Strings default to empty rather than null, so a constructor that skips them leaves "" for
   * getters.
   */
  private String     id = "";
  private String     name = "";
  private String     command = "";
  /**
   * Stays null unless a constructor taking a ViewType was used.
   */
  private ViewType viewType;
  private boolean    centered = false;

  /**
   *  constructor.
   */
  public ViewerEvent(String id, String name)
  {
    this.id = id;
    this.name = name;
  }


  /**
   *  constructor.
   */
  public ViewerEvent(String id, String name, ViewType viewType)
  {
    this.id = id;
    this.name = name;
    this.viewType = viewType;
  }

  /**
   *  constructor.
   */
  public ViewerEvent(String action)
  {
    // Only the command is set here; id and name remain empty strings.
    this.command = action;
  }

  /**
   *  Constructor.
   */
  public ViewerEvent(ViewType viewType) {
    this.viewType = viewType;
  }

  /**
   *  This method returns the id of the selected model item.
   */
  public String getId()
  {
    return this.id;
  }

  /**
   *  This method returns the model item name.
   */
  public String getName()
  {
    return this.name;
  }

  /**
   *  This method returns the event command.
   */
  public String getCommand()
  {
    return this.command;
  }

  /**
   *  This method sets the event command.
   */
  public void setCommand(String action)
  {
    this.command = action;
  }

  /**
   *  This method returns the view type.
   */
  public ViewType getViewType()   {
    return viewType;
  }

  /**
   *  This method sets the event to "centered".
   */
  public void setCentered()
  {
    // There is no way to clear this flag once set.
    this.centered = true;
  }

  /**
   *  Get centered value.
   */
  public boolean isCentered()
  {
    return centered;
  }
}

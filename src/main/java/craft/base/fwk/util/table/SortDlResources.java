package craft.base.fwk.util.table;

import java.util.ListResourceBundle;

/**
 * Contains the sorted table dialog resources for the <q>basic</q> table 
 * elements setup dialog.
 */

public class SortDlResources extends ListResourceBundle {
// DLGRESOURCES
  public static final Object[][] contents = {
// localized dialog strings
    {"DlgTitle.Sort",           "Sort"},
    {"Label.SortBy",            "Sort By:"},
    {"Label.ThenBy",            "Then By:"},
    {"Choice.Ascending",        "Ascending"},
    {"Choice.Descending",       "Descending"},
    {"Choice.None",             "None"},
    {"Button.OK",                WidgetConstantsI.OK},
    {"Button.Apply",             WidgetConstantsI.APPLY},
    {"Button.Cancel",            WidgetConstantsI.CANCEL},
    {"Button.Help",              WidgetConstantsI.HELP},
  };
// MEMBERS
  @Override
  protected Object[][] getContents() {
    // Returns the shared public array itself. The button texts come from WidgetConstantsI.
    return contents;
  }
}

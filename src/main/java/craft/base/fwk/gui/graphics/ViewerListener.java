package craft.base.fwk.gui.graphics;

/**
 *  This is an interface that contains the function definition
 *  for listening to events from the Viewer.
 */
public interface ViewerListener
{
  /**
   *  This method listens to a selected event.
   */
  public void selected(ViewerEvent e);

  /**
   *  This method listens to a unselected event.
   */
  public void unselected(ViewerEvent e);

  /**
   *  This method listens to a view level changed event.
   */
  public void viewLevelChanged(ViewerEvent v);
}

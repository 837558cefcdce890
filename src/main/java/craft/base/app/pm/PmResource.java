package craft.base.app.pm;

/*
 * Marks the classes of the performance monitoring part, next to AlarmResource in the menu data.
 * That part brings no resources of its own, so the interface has no members.
 */

public interface PmResource
{
}

package craft.base.app.alarms.framework;

import craft.base.fwk.util.ResourceAdapter;

/*
 * Gives access to the alarm resource bundle.  Classes implementing this
 * interface share the same bundle.
 */

public interface AlarmResource
{
    /**
     * Every implementer shares this one bundle. It is loaded through this interface's class
     * loader.
     */
    public static final ResourceAdapter alarmBundle =
        new ResourceAdapter("craft.base.app.alarms.framework.AlarmResources",
        AlarmResource.class.getClassLoader());

}

package craft.base.fwk.util.url;

import craft.base.fwk.util.ResourceAdapter;

/*
 * Gives access to the url resource bundle. Classes implementing this interface share the same
 * bundle.
 */
public interface URLResource
{
    /**
     * Every implementer shares this one bundle. It is loaded through this interface's class
     * loader.
     */
    public static final ResourceAdapter bundle =
        new ResourceAdapter("craft.base.fwk.util.url.URLResources",
        URLResource.class.getClassLoader());
}

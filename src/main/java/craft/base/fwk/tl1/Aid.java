/*
 * Holds one aid's name, type, description, anonymity flag and ordered components. The constructor
 * stores the given components array itself, and AidNode reads the public components field to build
 * one tree layer per component.
 */
package craft.base.fwk.tl1;

public class Aid {
    private final boolean isAnonymous;
    private final String name;
    private final String type;
    private final String description;
    /**
     * Order matters: AidNode treats element 0 as the possible leading SHELF component and the last
     * element as the leaf layer.
     */
    public final AidComponent[] components;

    public Aid( String name, String type, String description, boolean isAnonymous, AidComponent[] components ) {
        this.name = name;
        this.type = type;
        this.description = description;
        this.isAnonymous = isAnonymous;
        this.components = components;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

}

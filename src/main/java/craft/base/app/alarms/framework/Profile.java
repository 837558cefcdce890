package craft.base.app.alarms.framework;

/**
 * Information to detail an alarm profile.  This includes the profile
 * identifier and the profile name.
 */
public class Profile {
	private boolean editable;
	private String profileId;
	private String profileName;

	/**
	 * Constructor.
	 * 
	 * @param editable Indicates if the profile is editable or not.
	 * @param profileId ID for this profile.
	 * @param profileName Human name for this profile.
	 */
	public Profile(boolean editable, String profileId, String profileName)
	{
		this.editable = editable;
		this.profileId = profileId;
		this.profileName = profileName;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 * 
	 * This is required to display the profile in the drop-down list.
	 */
	@Override
	public String toString()
	{
		return getProfileName();
	}

	/**
	 * Access method.
	 * 
	 * @return Profile id for this profile.
	 */
	public String getProfileId()
	{
		return new String(profileId);
	}

	/**
	 * Access method.
	 * 
	 * @return Profile name for this profile.
	 */
	public String getProfileName()
	{
		return new String(profileName);
	}

	/**
	 * Access method.  Is this profile editable?
	 * 
	 * @return Editable status.  True means editable and table enabled.
	 */
	public boolean isEditable()
	{
		return editable;
	}

	/**
	 * Set the name for the profile.  Ignored if the profile is not editable.
	 * 
	 * @param newName for the profile.
	 */
	public void setProfileName(String newName)
	{
		// A profile that is not editable keeps its name. A null newName throws only when the
		// profile is editable.
		if (editable) {
			profileName = new String(newName);
		}
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o)
	{
		if (o == null) {
			return false;
		}
		if (!(o instanceof Profile)) {
			return false;
		}
		Profile otherProfile = (Profile)o;

		// Equality depends only on profileId, so two profiles with the same id but different names
		// are equal. hashCode is not overridden to match.
		return (profileId.equals(otherProfile.profileId));
	}
}

/*
 * Decides link eligibility for the base manager from each object's Boolean linkable attribute,
 * refusing null objects and whichever object is cached as the current link start.
 */
package com.jalnovel.tools.zui.engine.linking;

import com.jalnovel.tools.zui.engine.Style;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;

public class DefaultLinkManagerImpl extends AbstractLinkManager {

	public DefaultLinkManagerImpl() {
		super();
	}

	public DefaultLinkManagerImpl(Style style) {
		super(style);
	}

	@Override
	public boolean isLinkable(VisualObject object) {
		// Prevent loop-to-self
		if (object == null || object == startObject) {
			return false;
		} else {
			Object value = object.getAttribute(LINKABLE_ATTRIBUTE_KEY);

			// A missing attribute or a non-Boolean value, such as the String "true", counts as not
			// linkable.
			if (value instanceof Boolean) {
				return ((Boolean) value).booleanValue();
			} else {
				return false;
			}
		}
	}

	@Override
	public boolean canLink(VisualObject startObject, VisualObject endObject) {
		return isLinkable(endObject) && startObject != endObject;
	}

}

package craft.cpl.app.visual;

/**
 * The four levels of the graphics viewer, each with the range of canvas zoom it covers and the
 * zoom it opens at. The ranges join up from NETWORK_VIEWER (most zoomed out) to CARD_VIEWER (most
 * zoomed in); a zoom belongs to the level whose range holds it, the lower boundary excluded.
 */
public enum ViewType {
	CARD_VIEWER("Card", 20.0, 200.0, 45.0),
	SHELF_VIEWER("Shelf", 2.0, 20.0, 3.0),
	SITE_VIEWER("Site", 0.5, 2.0, 1.0),
	NETWORK_VIEWER("Network", 0.05, 0.5, 0.2);

	/** The name shown in the viewer's preset combo */
	private final String label;
	private final double lowerBoundary;
	private final double upperBoundary;
	private final double preferredZoom;

	private ViewType(String label, double lowerBoundary, double upperBoundary, double preferredZoom) {
		this.label = label;
		this.lowerBoundary = lowerBoundary;
		this.upperBoundary = upperBoundary;
		this.preferredZoom = preferredZoom;
	}

	public double getLowerBoundary() {
		return lowerBoundary;
	}

	public double getUpperBoundary() {
		return upperBoundary;
	}

	public double getPreferredZoom() {
		return preferredZoom;
	}

	@Override
	public String toString() {
		return label;
	}
}

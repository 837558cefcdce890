package craft.ome.ocp.app.slat;

/**
 * Slots offered for auto-equipping, per shelf type: the traffic slots of each shelf, numbered
 * from 1 up to the shelf's slot count. The control slots (SP in slot 15 or 41, CTM in 41 to 44)
 * are left out. AutoEquipping uses each value as an index into a checkbox array of
 * GRID_COLUMN_NUM entries for that shelf type, so every value stays below it.
 */
public interface ConstantsI {

	/** 32-SLOT shelf (GRID_COLUMN_NUM 63). */
	int[] DD_AUTO_EQUIP_SLOT_ARRAY = {
		1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16,
		17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32 };

	/** 14-SLOT shelf (GRID_COLUMN_NUM 91). */
	int[] SD_AUTO_EQUIP_SLOT_ARRAY = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 };

	/** 7-SLOT shelf (GRID_COLUMN_NUM 87). */
	int[] COMPACT_AUTO_EQUIP_SLOT_ARRAY = { 1, 2, 3, 4, 5, 6, 7 };

	/** 7-SLOT type 2 shelf (GRID_COLUMN_NUM 91). */
	int[] COMPACT_SLOT_Type_2_ARRAY = { 1, 2, 3, 4, 5, 6, 7 };

	/** 2-SLOT shelf (GRID_COLUMN_NUM 28). */
	int[] TWOSLOT_AUTO_EQUIP_SLOT_ARRAY = { 1, 2 };

	/** 2-SLOT type 2 shelf (GRID_COLUMN_NUM 91). */
	int[] TWOSLOT_SLOT_Type_2_ARRAY = { 1, 2 };

	/** NE type "6500-7" (GRID_COLUMN_NUM 87). */
	int[] SHELF_6500_7_PKT_OPT_AUTO_EQUIP_SLOT_ARRAY = { 1, 2, 3, 4, 5, 6, 7 };

	/** 12-SLOT photonic shelf (GRID_COLUMN_NUM 79). */
	int[] SHELF_6500__T12_PHOTONIC_AUTO_EQUIP_SLOT_ARRAY = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };

	/** 12-SLOT shelf (GRID_COLUMN_NUM 79). */
	int[] SHELF_6500_HD_AUTO_EQUIP_SLOT_ARRAY = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };

	/** 24-SLOT shelf (GRID_COLUMN_NUM 79). */
	int[] SHELF_6500_T24_AUTO_EQUIP_SLOT_ARRAY = {
		1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
		13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24 };
}

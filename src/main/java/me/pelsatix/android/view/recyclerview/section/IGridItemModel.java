package me.pelsatix.android.view.recyclerview.section;

/**
 * If a recyclerview item model implement {@link IGridItemModel}
 * it will have "colspan(rowspan)" when showing in recyclerview with GridLayoutManager.
 *
 */
public interface IGridItemModel {

    /**
     * Get the item colspan(rowspan) when showing in recyclerview with GridLayoutManager.
     *
     * @return colspan(rowspan)
     */
    int getGridSpan();
}

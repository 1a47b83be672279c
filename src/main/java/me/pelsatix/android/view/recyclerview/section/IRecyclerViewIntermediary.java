package me.pelsatix.android.view.recyclerview.section;

/**
 * If a recyclerview adapter implement {@link IRecyclerViewIntermediary},
 * you can use the getItem(position) method to get the real object, not Object wrapper.
 *
 */
public interface IRecyclerViewIntermediary {

    /**
     * Get the object at the specified position.
     *
     * @param position The position of the item within the adapter's data set
     * @return The object at the specified position.
     */
    Object getItem(int position);
}

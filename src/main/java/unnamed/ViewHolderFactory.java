/*
 * Holder factory for HotItemData items whose constructor discards the adapter it receives.
 */
package unnamed;

public class ViewHolderFactory implements ItemAdapter.ViewHolder.Factory<HotItemData> {
    public ViewHolderFactory(ItemAdapter adapter) {}
}

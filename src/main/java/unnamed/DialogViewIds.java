/*
 * Gives the DialogPlus views' resource ids constant names: the outer container, the content
 * container, the list, and the header and footer holders.
 */
package unnamed;

import com.valrodex.benateef.R;

/** The dialog's view ids, as aapt numbers them. */
public final class DialogViewIds {
    public static final int dialogplus_outmost_container = R.id.dialogplus_outmost_container,
            dialogplus_content_container = R.id.dialogplus_content_container, dialogplus_list = R.id.dialogplus_list,
            dialogplus_header_container = R.id.dialogplus_header_container,
            dialogplus_footer_container = R.id.dialogplus_footer_container;
}

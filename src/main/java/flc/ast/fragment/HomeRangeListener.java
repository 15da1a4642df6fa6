package flc.ast.fragment;

import flc.ast.dialog.SeeRangeDialog;

/** Hands the range chosen in SeeRangeDialog to the gallery or space tab of HomeFragment. */
public class HomeRangeListener implements SeeRangeDialog.SeeRangeListener {
    /**
     * Its shown tab, given by type, gets the chosen range.
     */
    public final HomeFragment fragment;

    public HomeRangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Abstract binding for a header that shows a name, an avatar, a subtitle and a badge. The item it
 * displays is a VoucherItemState kept in user and set through the abstract setUser, and no
 * observable field slots are reserved in ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import voucher.item.VoucherItemState;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    public static final int NONE;
    public VoucherItemState user;

    public final MaterialTextView nameView;
    public final ImageView avatarView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView badgeView;

    static {
        NONE = 0;
    }

    public ProfileHeaderBinding(Object bindingComponent, View root, MaterialTextView nameView, ImageView avatarView, MaterialTextView subtitleView, MaterialTextView badgeView) {
        super(bindingComponent, root, 0);
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
    }

    public abstract void setUser(VoucherItemState item);
}

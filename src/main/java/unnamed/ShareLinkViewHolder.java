package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.domain.entity.TargetLink;

/**
 * Row of the shared links list: the creation time, the status and, while the link is active, a
 * delete button that asks before the link is deleted (DialogClickHandler case 2).
 */
public final class ShareLinkViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvCreatedAt;
    public final TextView tvStatus;
    public final View btnDelete;

    public ShareLinkViewHolder(ShareLinkAdapter adapter, ChannelPair binding) {
        super(binding.root);
        // The row's one text line (tv_email) shows when the link was created
        tvCreatedAt = binding.tvEmail;
        tvStatus = binding.tvStatus;
        btnDelete = binding.btnDelete;
        btnDelete.setOnClickListener(view -> {
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
            TargetLink link = (TargetLink) adapter.links.get(getBindingAdapterPosition());
            new AlertDialog.Builder(adapter.activity)
                    .setMessage(R.string.share_link_delete_confirm)
                    .setPositiveButton(R.string.action_delete, new DialogClickHandler(2, adapter.activity, link))
                    .setNegativeButton(R.string.action_cancel, null)
                    .show();
        });
    }
}

/*
 * Binds shared location links into list rows. Each row shows the link's creation time and a status
 * line made of an active or expired word plus the expiry time, both converted from UTC clock times
 * to GMT-3 or GMT-4. The status line takes the success or delete color, and the delete button
 * shows only for links that are not expired. Rows come from one layout whose required child views
 * are checked when a holder is created, throwing if any is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import java.util.List;
import kotlin.collections.EmptyList;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.domain.entity.TargetLink;
import py.com.globalsat.mobiletracking.ui.sharelocation.ShareLocationListActivity;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

public final class ShareLinkAdapter
	extends RecyclerView.Adapter
{
	public final ShareLocationListActivity activity;

	/**
	 * Only -3 selects GMT-3; every other value, including 0, selects GMT-4.
	 */
	public final int timeZoneOffset;
	/**
	 * Starts as an empty list and is replaced from outside; each element must be a TargetLink,
	 * since binding casts it.
	 */
	public List links;

	public ShareLinkAdapter(ShareLocationListActivity activity, int timeZoneOffset)
	{
		this.activity = activity;
		this.timeZoneOffset = timeZoneOffset;
		links = EmptyList.INSTANCE;
	}

	@Override
	public final int getItemCount()
	{
		return links.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
		ShareLinkViewHolder holder = (ShareLinkViewHolder) viewHolder;
		View btnDelete = holder.btnDelete;
		TextView tvStatus = holder.tvStatus;
		TargetLink targetLink =
			(TargetLink) links.get(position);

		String createdAt = targetLink.getCreatedAt();
		String expiresAt = targetLink.getExpiresAt();

		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
		// Both stored times must match yyyy-MM-dd HH:mm:ss exactly, or parse throws
		// DateTimeParseException during binding.
		LocalDateTime createdDateTime = LocalDateTime.parse(createdAt, formatter);
		LocalDateTime expiresDateTime = LocalDateTime.parse(expiresAt, formatter);

		// The stored times are UTC; they are shown in GMT-3 or GMT-4 depending on timeZoneOffset
		String timeZone = (timeZoneOffset == -3) ? "GMT-3" : "GMT-4";

		ZoneId fromZone = ZoneId.of("UTC");
		ZoneId toZone = ZoneId.of(timeZone);
		// For example, a stored 15:30:00 becomes 12:30:00 with offset -3 and 11:30:00 otherwise; a
		// time before 03:00 or 04:00 moves back to the previous day.
		LocalDateTime createdDateTime2 = createdDateTime.atZone(fromZone).withZoneSameInstant(toZone).toLocalDateTime();
		LocalDateTime expiresDateTime2 = expiresDateTime.atZone(fromZone).withZoneSameInstant(toZone).toLocalDateTime();
		String expiresDate = expiresDateTime2.format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));

		String createdAtFormatted = createdDateTime2.format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));

		// Only the creation time has its own view; the expiry time goes into the status text.
		holder.tvCreatedAt.setText(createdAtFormatted);

		String status;
		if (!targetLink.isExpired()) {
			status = (String) tvStatus.getContext().getString(R.string.active);
		} else {
			status = (String) tvStatus.getContext().getString(R.string.expired);
		}

		NullChecks.checkNotNull(status);

		int color;

		if (!targetLink.isExpired()) {
			color = ContextCompat.getColor(tvStatus.getContext(), (int) R.color.success);
		} else {
			color = ContextCompat.getColor(tvStatus.getContext(), (int) R.color.delete);
		}

		String text = status + " " + expiresDate;

		tvStatus.setText(text);
		tvStatus.setTextColor(color);
		// GONE rather than INVISIBLE, so expired rows leave no gap where the button was.
		if (!targetLink.isExpired()) {
			btnDelete.setVisibility(View.VISIBLE);
		} else {
			btnDelete.setVisibility(View.GONE);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
												  int position)
	{
		LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
		// attachToRoot is false because RecyclerView adds the row to the parent itself.
		View view = inflater.inflate(R.layout.item_share_location_link,
			viewGroup, false);
		int missingId;
		View root;
		ChannelPair binding;
		// Required children are looked up in order: email, copy, delete button, status. The first
		// one missing records its id and falls through to the throw, so leaving the block by break
		// means all four exist.
		bind:
		{
			root = view;
			String resourceName;
			TextView tvEmail;
			if ((tvEmail = (TextView) ViewBindings.findChildViewById(view, R.id.tv_email)) != null) {
				// tv_copy must exist but is not kept in the binding.
				if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_copy)
					!= null) {
					Button btnDelete;
					if ((btnDelete = (Button) ViewBindings.findChildViewById(view,
						R.id.btn_delete))
						!= null) {
						TextView tvStatus;
						if ((tvStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tv_status)) != null) {
							binding = new ChannelPair((ConstraintLayout) root, tvEmail, btnDelete, tvStatus);
							break bind;
						}

						missingId = R.id.tv_status;
					} else {
						missingId = R.id.btn_delete;
					}
				} else {
					missingId = R.id.tv_copy;
				}
			} else {
				missingId = R.id.tv_email;
			}

			resourceName = root.getResources().getResourceName(missingId);
			throw new NullPointerException(
				"Missing required view with ID: ".concat(resourceName));
		}
		return new ShareLinkViewHolder(this, binding);
	}
}

/*
 * RecyclerView adapter that lists a camera device's cameras in plain one-line rows. The observer
 * sets items and refreshes the adapter. Binding a row shows the channel name and sets a click
 * that, in the activity's lifecycle scope, asks the view model's repository for the video URL of
 * that camera's physical channel on the selected target. On success it starts the player activity
 * with url, channel and name extras; on any exception it logs and shows a toast.
 */
package unnamed

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.domain.entity.Camera
import py.com.globalsat.mobiletracking.ui.cameralist.CameraListActivity
import py.com.globalsat.mobiletracking.ui.cameraplayer.CameraVideoPlayerActivity

/**
 * The vehicle's cameras, one row each with the channel name. A row asks for its channel's video
 * URL and opens the player on it.
 */
class CameraListAdapter(private val activity: CameraListActivity) : RecyclerView.Adapter<CameraListAdapter.Holder>() {
    /**
     * Replaced as a whole with no diffing, so whoever sets it must also call notifyDataSetChanged.
     */
    var items: List<Camera> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        // simple_list_item_1 holds a single TextView whose id is text1.
        val name = view.findViewById<View>(android.R.id.text1) as TextView
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val camera = items[position]
        holder.name.text = camera.channelName
        // The listener is set again on each bind, so a recycled row opens the camera it now shows
        // and not the earlier one.
        holder.itemView.setOnClickListener { openCamera(camera) }
    }

    private fun openCamera(camera: Camera) {
        val viewModel = activity.viewModel
        // lifecycleScope resumes on the main thread, so the toast and startActivity can run here,
        // and it cancels the request when the activity is destroyed.
        activity.lifecycleScope.launch {
            try {
                // With no selected target the !! throws a NullPointerException, which the catch
                // below turns into the error toast.
                val video = viewModel.repository.getVideoUrl(viewModel.targetsStorage.selectedTarget!!.idTarget, camera.physicalChannel)
                val intent = Intent(activity, CameraVideoPlayerActivity::class.java)
                intent.putExtra("url", video.videoUrl)
                intent.putExtra("channel", camera.physicalChannel)
                intent.putExtra("name", camera.channelName)
                activity.startActivity(intent)
            } catch (e: Exception) {
                AppLog.logger.e(e, "Error loading the camera video")
                Toast.makeText(activity, R.string.error_loading, Toast.LENGTH_LONG).show()
            }
        }
    }
}

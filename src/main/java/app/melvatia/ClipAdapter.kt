/*
 * Binds clip items to a RecyclerView row as one adapter delegate. accepts claims only
 * ClipItemModel items, createViewHolder inflates item_clip into a ClipViewHolder, and
 * bindViewHolder fills the texts, loads the thumbnail through Picasso and shows either a progress
 * bar or a status icon depending on the clip's upload state. Row clicks go to onItemClicked. When
 * onMainViewBound is given, it receives the info layout after each bind.
 */
package app.melvatia

import alerts.items.ListItem
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.BindingViewHolder
import com.squareup.picasso.Picasso
import io.moj.mobile.android.fleet.feature.calverel.databinding.ItemClipBinding
import io.moj.mobile.android.fleet.feature.calverel.ui.adapter.model.ClipItemModel
import io.moj.mobile.android.fleet.feature.image.util.binding.createRequest
import io.moj.mobile.android.fleet.feature.calverel.R
import ui.delegate2.AdapterDelegate

class ClipAdapter(
    context: Context,
    private val picasso: Picasso,
    private val onItemClicked: (ClipItemModel) -> Unit,
    private val onMainViewBound: ((View) -> Unit)? = null,
) : AdapterDelegate(context) {
    /**
     * Created once per adapter and shared by every row. It serves as Picasso's placeholder and as
     * the image set directly when no request is built.
     */
    private val placeholder: ColorDrawable = ColorDrawable(context.getColor(R.color.material_on_surface_stroke))

    override fun getLayoutId(): Int =
        R.layout.item_clip

    override fun accepts(item: ListItem, position: Int): Boolean =
        item is ClipItemModel

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return ClipViewHolder(view)
    }

    /**
     * The casts rely on accepts and createViewHolder having paired only ClipItemModel items with
     * ClipViewHolder instances. Any other pairing throws ClassCastException.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val clipViewHolder = holder as ClipViewHolder
        val binding = clipViewHolder.binding
        val item = item as ClipItemModel

        binding.timeText.text = context.getString(item.eventType.stringDisplayRes)
        // A null driver name becomes empty text, so a recycled row does not keep the previous
        // clip's driver.
        binding.subtitleText.text = item.driverName ?: ""
        binding.dateText.text = item.dateText
        binding.titleText.text = item.vehicleName

        binding.clipDurationText.text = item.timeText

        val thumbnailImage = binding.thumbnailImage

        // Cancelling first stops a load started for this view's previous item from landing in the
        // recycled view after the new item is bound.
        picasso.cancelRequest(thumbnailImage)

        // When no request is returned, nothing is loaded and the image shows the placeholder
        // instead.
        picasso.createRequest(item.thumbnail)?.let { request ->
            request.fit()
            request.centerCrop()
            request.placeholder(placeholder)
                .into(thumbnailImage)
        } ?: thumbnailImage.setImageDrawable(placeholder)

        val transferringProgress = binding.loadingBar
        val statusIcon = binding.statusIcon

        // Each state sets the visibility of both views, so a recycled row never keeps the other
        // state's view showing.
        when (item.state) {
            ClipItemModel.State.InProgress -> {
                statusIcon.isVisible = false
                transferringProgress.isVisible = true
            }
            ClipItemModel.State.Uploaded -> {
                statusIcon.isVisible = true
                transferringProgress.isVisible = false
                statusIcon.setImageResource(R.drawable.ic_complete)
            }
            ClipItemModel.State.NotStarted -> {
                statusIcon.isVisible = true
                transferringProgress.isVisible = false
                statusIcon.setImageResource(R.drawable.ic_upload)
            }
        }

        binding.root.setOnClickListener { onItemClicked(item) }

        // This runs on every bind, including rebinds of a recycled row, so the callback may
        // receive the same view repeatedly.
        onMainViewBound?.invoke(binding.infoLayout)
    }

    class ClipViewHolder(view: View) : BindingViewHolder<ItemClipBinding>(view, ItemClipBinding::class)
}

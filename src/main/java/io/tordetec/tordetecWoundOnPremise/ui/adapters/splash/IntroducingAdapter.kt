/*
 * Shows a list of intro pages in a RecyclerView. Each row inflates item_introducing, and its
 * holder fills in the title and description and loads the image with Glide.
 */
package io.tordetec.tordetecWoundOnPremise.ui.adapters.splash

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.introducing.IntroModel

import kotlinx.android.synthetic.main.item_introducing.view.*

class IntroducingAdapter(private val introList: List<IntroModel>) :
    RecyclerView.Adapter<IntroducingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_introducing, parent, false)
        return ViewHolder(view)
    }

    // The list comes only from the constructor, and the adapter offers no call to replace it.
    override fun getItemCount() = introList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(introList[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(intro: IntroModel) {
            itemView.apply {
                titleACTV.text = intro.title
                descriptionACTV.text = intro.description
                // Glide loads intro.image asynchronously and cancels any earlier load on this
                // view, so a recycled row does not end up showing the previous page's image.
                Glide.with(itemView.context)
                    .load(intro.image)
                    .into(imageACIV)
            }
        }

    }

}

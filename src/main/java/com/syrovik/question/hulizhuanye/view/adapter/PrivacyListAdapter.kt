/*
 * Shows privacy groups in a RecyclerView as one flat sequence of rows, where each group adds a
 * title row followed by one content row per item. The rows list is copied once in init, so later
 * changes to the groups passed in don't reach the adapter. getItemViewType maps each Row subtype
 * to a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the
 * holder by that same row, so these three must stay in step. Content holders rebuild their field
 * views on each bind and can open the item's policy URL in another app.
 */
package com.syrovik.question.hulizhuanye.view.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.entity.PrivacyField
import com.syrovik.question.hulizhuanye.entity.PrivacyListGroup
import com.syrovik.question.hulizhuanye.entity.PrivacyListItem
import com.syrovik.question.hulizhuanye.toolutils.toast

class PrivacyListAdapter(groups: List<PrivacyListGroup>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter positions index straight into this list, so its order is the display order.
     */
    private val rows = ArrayList<Row>()

    /**
     * Example: groups with 2 and 1 items give [title, item, item, title, item], five rows in all.
     * An empty group still adds its title row.
     */
    init {
        groups.forEach { group ->
            rows.add(Row.GroupTitle(group.title))
            group.items.forEach { rows.add(Row.Content(it)) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (rows[position]) {
            is Row.GroupTitle -> TYPE_GROUP
            is Row.Content -> TYPE_CONTENT
        }
    }

    override fun getItemCount(): Int = rows.size

    /**
     * Any view type other than TYPE_GROUP gets the content layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_GROUP) {
            GroupHolder(inflater.inflate(R.layout.item_privacy_group_title, parent, false))
        } else {
            ContentHolder(inflater.inflate(R.layout.item_privacy_info, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on getItemViewType having created the holder type that matches this row;
        // a mismatch would throw ClassCastException.
        when (val row = rows[position]) {
            is Row.GroupTitle -> (holder as GroupHolder).bind(row.title)
            is Row.Content -> (holder as ContentHolder).bind(row.item)
        }
    }

    companion object {
        /**
         * These two values are the only ones getItemViewType returns.
         */
        private const val TYPE_GROUP = 0
        private const val TYPE_CONTENT = 1
    }

    private class GroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tvGroupTitle: TextView = itemView.findViewById(R.id.tvPrivacyGroupTitle)

        fun bind(title: String) {
            tvGroupTitle.text = title
        }
    }

    private class ContentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tvItemName: TextView = itemView.findViewById(R.id.tvPrivacyItemName)
        private val llFields: LinearLayout = itemView.findViewById(R.id.llPrivacyItemFields)
        private val tvItemLink: TextView = itemView.findViewById(R.id.tvPrivacyItemLink)

        fun bind(item: PrivacyListItem) {
            tvItemName.text = item.name

            // Field views from the item this holder showed before are cleared first, otherwise
            // they would pile up on reuse. Each bind inflates fresh field rows.
            llFields.removeAllViews()
            item.fields.forEach { field -> addField(field) }

            val link = item.policyUrl
            // A null or empty policyUrl hides the link and drops the old listener, so a reused
            // holder can't open the previous item's URL.
            if (link.isNullOrEmpty()) {
                tvItemLink.visibility = View.GONE
                tvItemLink.setOnClickListener(null)
            } else {
                tvItemLink.visibility = View.VISIBLE
                // The link text is policyLabel; the URL itself is never displayed.
                tvItemLink.text = item.policyLabel
                tvItemLink.setOnClickListener { openLink(link) }
            }
        }

        private fun addField(field: PrivacyField) {
            val inflater = LayoutInflater.from(itemView.context)
            // The row is inflated against llFields without being attached, so it gets the
            // LinearLayout's layout params before addView.
            val row = inflater.inflate(R.layout.item_privacy_field, llFields, false)
            row.findViewById<TextView>(R.id.tvPrivacyFieldLabel).text = field.label
            row.findViewById<TextView>(R.id.tvPrivacyFieldValue).text = field.value
            llFields.addView(row)
        }

        private fun openLink(url: String) {
            // startActivity throws when no app can handle the URI. Catching Exception turns that,
            // or any other launch failure, into a toast instead of a crash.
            try {
                itemView.context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                )
            } catch (e: Exception) {
                toast("暂无可打开该链接的应用")
            }
        }
    }

    /**
     * Because Row is sealed, the when expression in getItemViewType must cover every subtype. A
     * new subtype won't compile until it is handled there.
     */
    private sealed class Row {
        class GroupTitle(val title: String) : Row()
        class Content(val item: PrivacyListItem) : Row()
    }
}

package com.syrovik.question.hulizhuanye.entity

/**
 * A row of the home page list that is neither a banner, a special nor a chapter: its title and
 * its item type (2: the chapter title row).
 */
data class HomePageMultiItem(val title: String, val itemType: Int)

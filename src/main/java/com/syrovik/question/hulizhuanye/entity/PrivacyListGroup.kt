/*
 * Groups privacy list items under one title; both properties are read-only vals.
 */
package com.syrovik.question.hulizhuanye.entity

data class PrivacyListGroup(val title: String, val items: List<PrivacyListItem>)

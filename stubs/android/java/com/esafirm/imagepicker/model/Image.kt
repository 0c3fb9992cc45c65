// Stand-in for com.esafirm.imagepicker.model.Image (android-image-picker library): one picked
// image; path is a readable file (a copy of what the system picker gave). Own code written from the
// app's calls.
package com.esafirm.imagepicker.model

data class Image(val id: Long, val name: String, val path: String)

/*
 * One column: display width, header title, and its cell values top-down.
 */
package ru.solrovio.misc

data class TableColumn(val width:Int, val title:String, val values:List<String>)

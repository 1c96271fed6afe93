/*
 * Names a table and holds its ordered columns for TableFormatter.
 */
package ru.solrovio.misc

data class Table(val name:String, val columns:List<TableColumn>)

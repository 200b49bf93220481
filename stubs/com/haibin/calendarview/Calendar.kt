// Stand-in for com.haibin.calendarview's Calendar (not served here): one day of the week row;
// month is 1..12, week 0 (Sunday)..6 (Saturday).
package com.haibin.calendarview

data class Calendar(val year: Int, val month: Int, val day: Int, val week: Int, val isCurrentDay: Boolean)

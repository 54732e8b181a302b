package com.dortatix.yanzhengqi.utils;

import org.junit.After;
import org.junit.Test;

import java.time.DayOfWeek;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;

/**
 * The rule behind the 本周 preset: for every day, setWeekStartDay/setWeekEndDay give the Monday and
 * the Sunday of that day's week (months zero-based, as the callers read them).
 */
public class DataUtilsTest {

    @After
    public void restoreToday() {
        // calendar is shared static state, so resetting it to now keeps later tests off the last
        // fixed day.
        DataUtils.calendar.setTimeInMillis(System.currentTimeMillis());
    }

    @Test
    public void weekIsMondayToSundayEveryDay() {
        // Covering every day of 2015 to 2030 includes weeks whose Monday or Sunday falls in
        // another month or year.
        for (LocalDate d = LocalDate.of(2015, 1, 1); d.getYear() <= 2030; d = d.plusDays(1)) {
            DataUtils.calendar.clear();
            // clear() first, so no field from the previous day lingers.
            DataUtils.calendar.set(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth(), 12, 0, 0);
            // As the record screens call it: today's date as the arguments, results read back.
            DataUtils.setWeekStartDay(DataUtils.getYear(), DataUtils.getMonth(), DataUtils.getDay());
            DataUtils.setWeekEndDay(DataUtils.getYear(), DataUtils.getMonth(), DataUtils.getDay());
            // Months come back zero-based, hence the +1.
            LocalDate start = LocalDate.of(DataUtils.getYear1(), DataUtils.getMonth1() + 1, DataUtils.getDay1());
            LocalDate end = LocalDate.of(DataUtils.getYear2(), DataUtils.getMonth2() + 1, DataUtils.getDay2());
            assertEquals("start of week of " + d, d.with(DayOfWeek.MONDAY), start);
            assertEquals("end of week of " + d, d.with(DayOfWeek.SUNDAY), end);
        }
    }
}

/*
 * Reads today's date from one shared Calendar and works out the Monday and Sunday that bound the
 * current week, treating Sunday as the last day of a Monday-to-Sunday week. The getters read one
 * Calendar field each and copy the value into a public static field as they go. setWeekStartDay
 * and setWeekEndDay branch on the weekday, then on the day of the month, the month's length and
 * the leap-year rule, and write their results to private static fields. getYear1/getMonth1/getDay1
 * and getYear2/getMonth2/getDay2 read those fields, so the matching setter must run first or they
 * return zero. Months are zero-based throughout, as in Calendar.
 */
package com.dortatix.yanzhengqi.utils;

import java.util.Calendar;

/**
 * All members are static, so every caller in the program shares one calendar and one stored week;
 * each call to a setter replaces whatever the previous call stored.
 */
public class DataUtils {
    /**
     * Filled in as a side effect by getYear, getMonth, getDay and getWeek: each holds the last
     * value its getter read, and stays zero until that getter has run at least once.
     */
    public static int mYear;
    public static int mMonth;
    public static int mDay;
    /**
     * Holds 0 for Sunday up to 6 for Saturday, in the numbering produced by getWeek.
     */
    public static int mWeek;
    /**
     * Monday of the current week as last computed by setWeekStartDay, with the month zero-based;
     * all three stay zero until that method runs.
     */
    private static int year1;
    private static int month1;
    private static int day1;
    /**
     * Sunday of the current week as last computed by setWeekEndDay, with the month zero-based; all
     * three stay zero until that method runs.
     */
    private static int year2;
    private static int month2;
    private static int day2;
    /**
     * Calendar.getInstance() captures the current time once, when the class is initialised; get()
     * only reads fields from that instant, and nothing in this class moves it. Every getter
     * therefore reports the date on which the class was first loaded, in the default time zone,
     * however long the program has been running since.
     */
    static final Calendar calendar = Calendar.getInstance();
    /**
     * Returns the calendar year, for example 2024, and records it in mYear; the setters call this
     * again on every branch, and each call reads the same fixed instant.
     */
    public static int getYear(){
        mYear = calendar.get(Calendar.YEAR);
        return mYear;
    }
    /*获取当前月份*/
    public static int getMonth(){
        // Calendar.MONTH is zero-based: January is 0 and December is 11. Every month test and
        // every stored month in the setters uses this numbering, so a value meant for display
        // needs one added.
        mMonth = calendar.get(Calendar.MONTH);
        return mMonth;
    }
    /*获取当前日期*/
    public static int getDay(){
        // Calendar.DATE is the day of the month, starting at 1; the setters treat the first few
        // and last few days of a month as the cases that cross a month boundary.
        mDay = calendar.get(Calendar.DATE);
        return mDay;
    }
    /*获取当前星期*/
    public static int getWeek(){
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives 0 for
        // Sunday, 1 for Monday and 6 for Saturday. The setters read this number as the count of
        // days since Monday, except that Sunday (0) stands for six days after Monday.
        mWeek = calendar.get(Calendar.DAY_OF_WEEK)-1;
        return mWeek;
    }
    /**
     * Works out the Monday of the current week and stores it in year1/month1/day1, with the month
     * zero-based. The arguments act only as fallbacks: each branch that matches overwrites them,
     * and when no branch assigns, the values passed in are stored unchanged.
     */
    public static void setWeekStartDay(int mYear1,int mMonth1,int mDay1){
        /*日期为周一*/

        if (getWeek()==1) {
            // Today is Monday, so the start of the week is today itself and no month or year
            // change can occur. Each getter call re-reads the same calendar, so repeated calls
            // within one branch always agree.
            mYear1=getYear();
            mMonth1=getMonth();
            mDay1=getDay();
        }else  if (getWeek()==2) {/*计算周一日期*/
            if (getDay()==1) {
                // On 1 January the previous day is 31 December of the year before, so the year
                // drops by one and the month wraps from 0 to 11.
                if(getMonth()==0){
                    //当前为第一天向前推一天为31号
                    mYear1 = getYear()-1;
                    mMonth1 = 11;
                    mDay1=31;
                }else{
                    // getMonth()-1 is the previous month. Indexes 0, 2, 4, 6, 7, 9 and 11 are January,
                    // March, May, July, August, October and December, the 31-day months.
                    if (((getMonth()-1==0)||(getMonth()-1==2)||(getMonth()-1==4)||(getMonth()-1==6)||(getMonth()-1==7)||(getMonth()-1==9)||(getMonth()-1==11))) {
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=31;
                    }else if((getMonth()-1==3)||(getMonth()-1==5)||(getMonth()-1==8)||(getMonth()-1==10)){
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=30;
                    }else if((getMonth()-1==1)){
                        // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400;
                        // && binds tighter than ||, so no extra brackets are needed. For 2024,
                        // 2024%4 is 0 and 2024%100 is 24, so Monday is 29 February; for 1900, %100
                        // is 0 and %400 is 300, giving 28.
                        if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=29;
                        }else{
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=28;
                        }
                    }
                }
            }else{
                // From the 2nd onward the Monday lies in the same month, so one is simply
                // subtracted; this also covers every month without checking its length.
                mYear1 = getYear();
                mMonth1 = getMonth();
                mDay1 = getDay()-1;
            }
        }else  if (getWeek()==3) {
            if (getDay()==1) {
                // Wednesday 1 January gives Monday 30 December of the previous year.
                if(getMonth()==0){
                    mYear1 = getYear()-1;
                    mMonth1 = 11;
                    mDay1=30;
                }else{
                    if (((getMonth()-1==0)||(getMonth()-1==2)||(getMonth()-1==4)||(getMonth()-1==6)||(getMonth()-1==7)||(getMonth()-1==9)||(getMonth()-1==11))) {
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=30;
                    }else if((getMonth()-1==3)||(getMonth()-1==5)||(getMonth()-1==8)||(getMonth()-1==10)){
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=29;
                    }else if((getMonth()-1==1)){
                        if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=28;
                        }else{
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=27;
                        }
                    }
                }
            }else if (getDay()==2) {
                if(getMonth()==0){
                    mYear1 = getYear()-1;
                    mMonth1 = 11;
                    mDay1=31;
                }else{
                    if (((getMonth()-1==0)||(getMonth()-1==2)||(getMonth()-1==4)||(getMonth()-1==6)||(getMonth()-1==7)||(getMonth()-1==9)||(getMonth()-1==11))) {
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=31;
                    }else if((getMonth()-1==3)||(getMonth()-1==5)||(getMonth()-1==8)||(getMonth()-1==10)){
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=30;
                    }else if((getMonth()-1==1)){
                        if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=29;
                        }else{
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=28;
                        }
                    }
                }
            }else{
                // From the 3rd onward two days back stays inside the current month.
                mYear1 = getYear();
                mMonth1 = getMonth();
                mDay1 = getDay()-2;
            }
        }else  if (getWeek()==4) {
            if (getDay()==1) {
                if(getMonth()==0){
                    mYear1 = getYear()-1;
                    mMonth1 = 11;
                    mDay1=29;
                }else{
                    if (((getMonth()-1==0)||(getMonth()-1==2)||(getMonth()-1==4)||(getMonth()-1==6)||(getMonth()-1==7)||(getMonth()-1==9)||(getMonth()-1==11))) {
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=29;
                    }else if((getMonth()-1==3)||(getMonth()-1==5)||(getMonth()-1==8)||(getMonth()-1==10)){
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=28;
                    }else if((getMonth()-1==1)){
                        if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=27;
                        }else{
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=26;
                        }
                    }
                }
            }else if (getDay()==2) {
                if(getMonth()==0){
                    mYear1 = getYear()-1;
                    mMonth1 = 11;
                    mDay1=30;
                }else{
                    if (((getMonth()-1==0)||(getMonth()-1==2)||(getMonth()-1==4)||(getMonth()-1==6)||(getMonth()-1==7)||(getMonth()-1==9)||(getMonth()-1==11))) {
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=30;
                    }else if((getMonth()-1==3)||(getMonth()-1==5)||(getMonth()-1==8)||(getMonth()-1==10)){
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=29;
                    }else if((getMonth()-1==1)){
                        if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=28;
                        }else{
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=27;
                        }
                    }
                }
            }else if (getDay()==3) {
                if(getMonth()==0){
                    mYear1 = getYear()-1;
                    mMonth1 = 11;
                    mDay1=31;
                }else{
                    if (((getMonth()-1==0)||(getMonth()-1==2)||(getMonth()-1==4)||(getMonth()-1==6)||(getMonth()-1==7)||(getMonth()-1==9)||(getMonth()-1==11))) {
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=31;
                    }else if((getMonth()-1==3)||(getMonth()-1==5)||(getMonth()-1==8)||(getMonth()-1==10)){
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=30;
                    }else if((getMonth()-1==1)){
                        if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=29;
                        }else{
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=28;
                        }
                    }
                }
            }else{
                // From the 4th onward three days back is still in the current month; at the 4th
                // this gives the 1st.
                mYear1 = getYear();
                mMonth1 = getMonth();
                mDay1 = getDay()-3;
            }
        }else  if (getWeek()==5) {
            if (getDay()==1) {
                if(getMonth()==0){
                    // Friday 1 January gives Monday 28 December of the previous year, four days
                    // earlier.
                    mYear1 = getYear()-1;
                    mMonth1 = 11;
                    mDay1=28;
                }else{
                    if (((getMonth()-1==0)||(getMonth()-1==2)||(getMonth()-1==4)||(getMonth()-1==6)||(getMonth()-1==7)||(getMonth()-1==9)||(getMonth()-1==11))) {
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=28;
                    }else if((getMonth()-1==3)||(getMonth()-1==5)||(getMonth()-1==8)||(getMonth()-1==10)){
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=27;
                    }else if((getMonth()-1==1)){
                        if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=26;
                        }else{
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=25;
                        }
                    }
                }
            }else if (getDay()==2) {
                if(getMonth()==0){
                    mYear1 = getYear()-1;
                    mMonth1 = 11;
                    mDay1=29;
                }else{
                    if (((getMonth()-1==0)||(getMonth()-1==2)||(getMonth()-1==4)||(getMonth()-1==6)||(getMonth()-1==7)||(getMonth()-1==9)||(getMonth()-1==11))) {
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=29;
                    }else if((getMonth()-1==3)||(getMonth()-1==5)||(getMonth()-1==8)||(getMonth()-1==10)){
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=28;
                    }else if((getMonth()-1==1)){
                        if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=27;
                        }else{
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=26;
                        }
                    }
                }
            }else if (getDay()==3) {
                if(getMonth()==0){
                    mYear1 = getYear()-1;
                    mMonth1 = 11;
                    mDay1=30;
                }else{
                    if (((getMonth()-1==0)||(getMonth()-1==2)||(getMonth()-1==4)||(getMonth()-1==6)||(getMonth()-1==7)||(getMonth()-1==9)||(getMonth()-1==11))) {
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=30;
                    }else if((getMonth()-1==3)||(getMonth()-1==5)||(getMonth()-1==8)||(getMonth()-1==10)){
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=29;
                    }else if((getMonth()-1==1)){
                        if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=28;
                        }else{
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=27;
                        }
                    }
                }
            }else if (getDay()==4) {
                // Friday the 4th: Monday is the last day of the previous month.
                if(getMonth()==0){
                    mYear1 = getYear()-1;
                    mMonth1 = 11;
                    mDay1=31;
                }else{
                    if (((getMonth()-1==0)||(getMonth()-1==2)||(getMonth()-1==4)||(getMonth()-1==6)||(getMonth()-1==7)||(getMonth()-1==9)||(getMonth()-1==11))) {
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=31;
                    }else if((getMonth()-1==3)||(getMonth()-1==5)||(getMonth()-1==8)||(getMonth()-1==10)){
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=30;
                    }else if((getMonth()-1==1)){
                        if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=29;
                        }else{
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=28;
                        }
                    }
                }
            }else{
                // From the 5th onward Monday is in the same month.
                mYear1 = getYear();
                mMonth1 = getMonth();
                mDay1 = getDay()-4;
            }
        }else  if (getWeek()==6) {
            if (getDay()==1) {
                if(getMonth()==0){
                    mYear1 = getYear()-1;
                    mMonth1 = 11;
                    mDay1=27;
                }else{
                    if (((getMonth()-1==0)||(getMonth()-1==2)||(getMonth()-1==4)||(getMonth()-1==6)||(getMonth()-1==7)||(getMonth()-1==9)||(getMonth()-1==11))) {
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=27;
                    }else if((getMonth()-1==3)||(getMonth()-1==5)||(getMonth()-1==8)||(getMonth()-1==10)){
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=26;
                    }else if((getMonth()-1==1)){
                        if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=25;
                        }else{
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=24;
                        }
                    }
                }
            }else if (getDay()==2) {
                if(getMonth()==0){
                    mYear1 = getYear()-1;
                    mMonth1 = 11;
                    mDay1=28;
                }else{
                    if (((getMonth()-1==0)||(getMonth()-1==2)||(getMonth()-1==4)||(getMonth()-1==6)||(getMonth()-1==7)||(getMonth()-1==9)||(getMonth()-1==11))) {
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=28;
                    }else if((getMonth()-1==3)||(getMonth()-1==5)||(getMonth()-1==8)||(getMonth()-1==10)){
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=27;
                    }else if((getMonth()-1==1)){
                        if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=26;
                        }else{
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=25;
                        }
                    }
                }
            }else if (getDay()==3) {
                if(getMonth()==0){
                    mYear1 = getYear()-1;
                    mMonth1 = 11;
                    mDay1=29;
                }else{
                    if (((getMonth()-1==0)||(getMonth()-1==2)||(getMonth()-1==4)||(getMonth()-1==6)||(getMonth()-1==7)||(getMonth()-1==9)||(getMonth()-1==11))) {
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=29;
                    }else if((getMonth()-1==3)||(getMonth()-1==5)||(getMonth()-1==8)||(getMonth()-1==10)){
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=28;
                    }else if((getMonth()-1==1)){
                        if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=27;
                        }else{
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=26;
                        }
                    }
                }
            }else if (getDay()==4) {
                if(getMonth()==0){
                    mYear1 = getYear()-1;
                    mMonth1 = 11;
                    mDay1=30;
                }else{
                    if (((getMonth()-1==0)||(getMonth()-1==2)||(getMonth()-1==4)||(getMonth()-1==6)||(getMonth()-1==7)||(getMonth()-1==9)||(getMonth()-1==11))) {
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=30;
                    }else if((getMonth()-1==3)||(getMonth()-1==5)||(getMonth()-1==8)||(getMonth()-1==10)){
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=29;
                    }else if((getMonth()-1==1)){
                        if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=28;
                        }else{
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=27;
                        }
                    }
                }
            }else if (getDay()==5) {
                // Saturday the 5th: Monday is the previous month's last day; in January that is 31
                // December of the year before.
                if(getMonth()==0){
                    mYear1 = getYear()-1;
                    mMonth1 = 11;
                    mDay1=31;
                }else{
                    if (((getMonth()-1==0)||(getMonth()-1==2)||(getMonth()-1==4)||(getMonth()-1==6)||(getMonth()-1==7)||(getMonth()-1==9)||(getMonth()-1==11))) {
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=31;
                    }else if((getMonth()-1==3)||(getMonth()-1==5)||(getMonth()-1==8)||(getMonth()-1==10)){
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=30;
                    }else if((getMonth()-1==1)){
                        if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=29;
                        }else{
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=28;
                        }
                    }
                }
            }else{
                // From the 6th onward subtracting five stays in the month; at the 6th this gives
                // the 1st.
                mYear1 = getYear();
                mMonth1 = getMonth();
                mDay1 = getDay()-5;
            }
        }else  if (getWeek()==0) {
            if (getDay()==1) {
                if(getMonth()==0){
                    mYear1 = getYear()-1;
                    mMonth1 = 11;
                    mDay1=26;
                }else{
                    if (((getMonth()-1==0)||(getMonth()-1==2)||(getMonth()-1==4)||(getMonth()-1==6)||(getMonth()-1==7)||(getMonth()-1==9)||(getMonth()-1==11))) {
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=26;
                    }else if((getMonth()-1==3)||(getMonth()-1==5)||(getMonth()-1==8)||(getMonth()-1==10)){
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=25;
                    }else if((getMonth()-1==1)){
                        if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=24;
                        }else{
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=23;
                        }
                    }
                }
            }else if (getDay()==2) {
                if(getMonth()==0){
                    mYear1 = getYear()-1;
                    mMonth1 = 11;
                    mDay1=27;
                }else{
                    if (((getMonth()-1==0)||(getMonth()-1==2)||(getMonth()-1==4)||(getMonth()-1==6)||(getMonth()-1==7)||(getMonth()-1==9)||(getMonth()-1==11))) {
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=27;
                    }else if((getMonth()-1==3)||(getMonth()-1==5)||(getMonth()-1==8)||(getMonth()-1==10)){
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=26;
                    }else if((getMonth()-1==1)){
                        if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=25;
                        }else{
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=24;
                        }
                    }
                }
            }else if (getDay()==3) {
                // Sunday 3 January gives 31 - (6 - 3) = 28 December of the previous year.
                if(getMonth()==0){
                    mYear1 = getYear()-1;
                    mMonth1 = 11;
                    mDay1=28;
                }else{
                    if (((getMonth()-1==0)||(getMonth()-1==2)||(getMonth()-1==4)||(getMonth()-1==6)||(getMonth()-1==7)||(getMonth()-1==9)||(getMonth()-1==11))) {
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=28;
                    }else if((getMonth()-1==3)||(getMonth()-1==5)||(getMonth()-1==8)||(getMonth()-1==10)){
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=27;
                    }else if((getMonth()-1==1)){
                        if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=26;
                        }else{
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=25;
                        }
                    }
                }
            }else if (getDay()==4) {
                if(getMonth()==0){
                    mYear1 = getYear()-1;
                    mMonth1 = 11;
                    mDay1=29;
                }else{
                    if (((getMonth()-1==0)||(getMonth()-1==2)||(getMonth()-1==4)||(getMonth()-1==6)||(getMonth()-1==7)||(getMonth()-1==9)||(getMonth()-1==11))) {
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=29;
                    }else if((getMonth()-1==3)||(getMonth()-1==5)||(getMonth()-1==8)||(getMonth()-1==10)){
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=28;
                    }else if((getMonth()-1==1)){
                        if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=27;
                        }else{
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=26;
                        }
                    }
                }
            }else if (getDay()==5) {
                if(getMonth()==0){
                    mYear1 = getYear()-1;
                    mMonth1 = 11;
                    mDay1=30;
                }else{
                    if (((getMonth()-1==0)||(getMonth()-1==2)||(getMonth()-1==4)||(getMonth()-1==6)||(getMonth()-1==7)||(getMonth()-1==9)||(getMonth()-1==11))) {
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=30;
                    }else if((getMonth()-1==3)||(getMonth()-1==5)||(getMonth()-1==8)||(getMonth()-1==10)){
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=29;
                    }else if((getMonth()-1==1)){
                        if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=28;
                        }else{
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=27;
                        }
                    }
                }
            }else if (getDay()==6) {
                // Sunday the 6th: Monday is the previous month's last day.
                if(getMonth()==0){
                    mYear1 = getYear()-1;
                    mMonth1 = 11;
                    mDay1=31;
                }else{
                    if (((getMonth()-1==0)||(getMonth()-1==2)||(getMonth()-1==4)||(getMonth()-1==6)||(getMonth()-1==7)||(getMonth()-1==9)||(getMonth()-1==11))) {
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=31;
                    }else if((getMonth()-1==3)||(getMonth()-1==5)||(getMonth()-1==8)||(getMonth()-1==10)){
                        mYear1 = getYear();
                        mMonth1 = getMonth()-1;
                        mDay1=30;
                    }else if((getMonth()-1==1)){
                        if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=29;
                        }else{
                            mYear1 = getYear();
                            mMonth1 = getMonth()-1;
                            mDay1=28;
                        }
                    }
                }
            }else{
                // From the 7th onward six days back is still in the current month; at the 7th this
                // gives the 1st.
                mYear1 = getYear();
                mMonth1 = getMonth();
                mDay1 = getDay()-6;
            }
            }
        // Stores the chosen date so getYear1, getMonth1 and getDay1 can read it later; the month
        // is still zero-based here.
        year1=mYear1;
        month1=mMonth1;
        day1=mDay1;
    }
    /**
     * Year of the Monday stored by the last setWeekStartDay call; 0 before any call.
     */
    public static int getYear1(){
        return year1;
    }
    /**
     * Zero-based month of that Monday, so 11 means December.
     */
    public static int getMonth1(){
        return month1;
    }
    /**
     * Day of the month of that Monday.
     */
    public static int getDay1(){
        return day1;
    }

    /*计算本周结束日期*/
    public static void setWeekEndDay(int mYear2,int mMonth2,int mDay2){
        /*日期为周一*/
        if (getWeek()==1) {
            // Monday: Sunday is six days ahead, so any day that is six or fewer days before the
            // month's end rolls into the next month. The new day is 6 - (month length - day).
            // Sunday in the same month first; the day branches below overwrite it when the week
            // runs into the next month.
            mYear2 = getYear();
            mMonth2 = getMonth();
            mDay2 = getDay()+6;
            // Monday the 31st: Sunday is the 6th of the next month, and in December that next
            // month is January of the following year.
            if (getDay()==31) {
                if(getMonth()==11){
                    mYear2 = getYear()+1;
                    mMonth2 = 0;
                    mDay2=6;
                }else{
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=6;
                }
            }else if (getDay()==30) {
                if ((getMonth()==3)||(getMonth()==5)||(getMonth()==8)||(getMonth()==10)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=6;
                }else if ((getMonth()==0)||(getMonth()==2)||(getMonth()==4)||(getMonth()==6)||(getMonth()==7)||(getMonth()==9)){
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=5;
                }else if ((getMonth()==11)){
                    mYear2 = getYear()+1;
                    mMonth2 = 0;
                    mDay2=5;
                }
            }else if (getDay()==29) {
                if ((getMonth()==1)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=6;
                }else if ((getMonth()==11)){
                    mYear2 = getYear()+1;
                    mMonth2 = 0;
                    mDay2=4;
                }else if ((getMonth()==0)||(getMonth()==2)||(getMonth()==4)||(getMonth()==6)||(getMonth()==7)||(getMonth()==9)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=4;
                }else if ((getMonth()==3)||(getMonth()==5)||(getMonth()==8)||(getMonth()==10)){
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=5;
                }
            }else if (getDay()==28) {
                // On 28 February a leap year gives 5 March and a common year 6 March.
                if ((getMonth()==1)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=(getYear()%4==0&&getYear()%100!=0||getYear()%400==0)?5:6;
                }else if ((getMonth()==11)) {
                    // Monday 28 December gives Sunday 3 January of the next year: 28 + 6 = 34,
                    // less 31.
                    mYear2 = getYear()+1;
                    mMonth2 = 0;
                    mDay2=3;
                }else if ((getMonth()==0)||(getMonth()==2)||(getMonth()==4)||(getMonth()==6)||(getMonth()==7)||(getMonth()==9)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=3;
                }else if ((getMonth()==3)||(getMonth()==5)||(getMonth()==8)||(getMonth()==10)){
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=4;
                }
            }else if (getDay()==27) {
                if ((getMonth()==1)) {
                    if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=4;
                    }else{
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=5;
                    }
                }else if ((getMonth()==0)||(getMonth()==2)||(getMonth()==4)||(getMonth()==6)||(getMonth()==7)||(getMonth()==9)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=2;
                }else if ((getMonth()==3)||(getMonth()==5)||(getMonth()==8)||(getMonth()==10)){
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=3;
                }else if ((getMonth()==11)){
                    mYear2 = getYear()+1;
                    mMonth2 = 0;
                    mDay2=2;
                }
            }else if (getDay()==26) {
                if ((getMonth()==1)) {
                    if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=3;
                    }else{
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=4;
                    }
                }else if ((getMonth()==0)||(getMonth()==2)||(getMonth()==4)||(getMonth()==6)||(getMonth()==7)||(getMonth()==9)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=1;
                }else if ((getMonth()==3)||(getMonth()==5)||(getMonth()==8)||(getMonth()==10)){
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=2;
                }else if ((getMonth()==11)){
                    mYear2 = getYear()+1;
                    mMonth2 = 0;
                    mDay2=1;
                }
            }else if (getDay()==25) {
                if ((getMonth()==1)) {
                    if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=2;
                    }else{
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=3;
                    }
                }else if ((getMonth()==3)||(getMonth()==5)||(getMonth()==8)||(getMonth()==10)){
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=1;
                }
            }else if (getDay()==24) {
                if ((getMonth()==1)) {
                    if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=1;
                    }else{
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=2;
                    }
                }
            }else if (getDay()==23) {
                if ((getMonth()==1)) {
                    // In a leap year, Monday 23 February ends on Sunday 29 February, still inside
                    // the month, the date set at the start of the Monday branch.
                    if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {

                    }else{
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=1;
                    }
                }
            }else{
                mYear2 = getYear();
                mMonth2 = getMonth();
                mDay2 = getDay()+6;
            }
        }else if (getWeek()==2) {
            mYear2 = getYear();
            mMonth2 = getMonth();
            mDay2 = getDay()+5;

            // The 31st moves to the 5th of the next month, and in December to January of the
            // following year.
            if (getDay()==31) {
                if(getMonth()==11){
                    mYear2 = getYear()+1;
                    mMonth2 = 0;
                    mDay2=5;
                }else{
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=5;
                }
            }else if (getDay()==30) {
                if ((getMonth()==3)||(getMonth()==5)||(getMonth()==8)||(getMonth()==10)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=5;
                }else if ((getMonth()==0)||(getMonth()==2)||(getMonth()==4)||(getMonth()==6)||(getMonth()==7)||(getMonth()==9)){
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=4;
                }else if ((getMonth()==11)){
                    mYear2 = getYear()+1;
                    mMonth2 = 0;
                    mDay2=4;
                }
            }else if (getDay()==29) {
                if ((getMonth()==1)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=5;
                }else if ((getMonth()==11)){
                    mYear2 = getYear()+1;
                    mMonth2 = 0;
                    mDay2=3;
                }else if ((getMonth()==0)||(getMonth()==2)||(getMonth()==4)||(getMonth()==6)||(getMonth()==7)||(getMonth()==9)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=3;
                }else if ((getMonth()==3)||(getMonth()==5)||(getMonth()==8)||(getMonth()==10)){
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=4;
                }
            }else if (getDay()==28) {
                if ((getMonth()==1)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    // 28 + 5 = 33, less 29 or 28, so 4 March in a leap year and 5 March in a
                    // common one.
                    mDay2=(getYear()%4==0&&getYear()%100!=0||getYear()%400==0)?4:5;
                }else if ((getMonth()==11)) {
                    mYear2 = getYear()+1;
                    mMonth2 = 0;
                    mDay2=2;
                }else if ((getMonth()==0)||(getMonth()==2)||(getMonth()==4)||(getMonth()==6)||(getMonth()==7)||(getMonth()==9)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=2;
                }else if ((getMonth()==3)||(getMonth()==5)||(getMonth()==8)||(getMonth()==10)){
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=3;
                }
            }else if (getDay()==27) {
                if ((getMonth()==1)) {
                    if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=3;
                    }else{
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=4;
                    }
                }else if ((getMonth()==0)||(getMonth()==2)||(getMonth()==4)||(getMonth()==6)||(getMonth()==7)||(getMonth()==9)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=1;
                }else if ((getMonth()==3)||(getMonth()==5)||(getMonth()==8)||(getMonth()==10)){
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=2;
                }else if ((getMonth()==11)){
                    mYear2 = getYear()+1;
                    mMonth2 = 0;
                    mDay2=1;
                }
            }else if (getDay()==26) {
                if ((getMonth()==1)) {
                    if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=2;
                    }else{
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=3;
                    }
                }else if ((getMonth()==0)||(getMonth()==2)||(getMonth()==4)||(getMonth()==6)||(getMonth()==7)||(getMonth()==9)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth();
                    mDay2=31;
                }else if ((getMonth()==3)||(getMonth()==5)||(getMonth()==8)||(getMonth()==10)){
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=1;
                }
            }else if (getDay()==25) {
                // The 25th only crosses into the next month in February: 1 March in a leap year, 2
                // March in a common one.
                if ((getMonth()==1)) {
                    if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=1;
                    }else{
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=2;
                    }
                }
            }else if (getDay()==24) {
                if ((getMonth()==1)) {
                    // In a leap year, Tuesday 24 February ends on 29 February, the date set at
                    // the start of the Tuesday branch.
                    if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {

                    }else{
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=1;
                    }
                }
            }  else{
                mYear2 = getYear();
                mMonth2 = getMonth();
                mDay2 = getDay()+5;
            }
        }else if (getWeek()==3) {
            mYear2 = getYear();
            mMonth2 = getMonth();
            mDay2 = getDay()+4;
            if (getDay()==31) {
                if(getMonth()==11){
                    mYear2 = getYear()+1;
                    mMonth2 = 0;
                    mDay2=4;
                }else{
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=4;
                }
            }else if (getDay()==30) {
                if ((getMonth()==3)||(getMonth()==5)||(getMonth()==8)||(getMonth()==10)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=4;
                }else if ((getMonth()==0)||(getMonth()==2)||(getMonth()==4)||(getMonth()==6)||(getMonth()==7)||(getMonth()==9)){
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=3;
                }else if ((getMonth()==11)){
                    mYear2 = getYear()+1;
                    mMonth2 = 0;
                    mDay2=3;
                }
            }else if (getDay()==29) {
                if ((getMonth()==1)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=4;
                }else if ((getMonth()==11)){
                    mYear2 = getYear()+1;
                    mMonth2 = 0;
                    mDay2=2;
                }else if ((getMonth()==0)||(getMonth()==2)||(getMonth()==4)||(getMonth()==6)||(getMonth()==7)||(getMonth()==9)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=2;
                }else if ((getMonth()==3)||(getMonth()==5)||(getMonth()==8)||(getMonth()==10)){
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=3;
                }
            }else if (getDay()==28) {
                if ((getMonth()==1)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    // Wednesday 28 February gives 3 March in a leap year and 4 March in a common
                    // one.
                    mDay2=(getYear()%4==0&&getYear()%100!=0||getYear()%400==0)?3:4;
                }else if ((getMonth()==11)){
                    // Wednesday 28 December ends on Sunday 1 January of the next year.
                    mYear2 = getYear()+1;
                    mMonth2 = 0;
                    mDay2=1;
                }else if ((getMonth()==0)||(getMonth()==2)||(getMonth()==4)||(getMonth()==6)||(getMonth()==7)||(getMonth()==9)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=1;
                }else if ((getMonth()==3)||(getMonth()==5)||(getMonth()==8)||(getMonth()==10)){
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=2;
                }
            }else if (getDay()==27) {
                if ((getMonth()==1)) {
                    if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=2;
                    }else{
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=3;
                    }
                }else if ((getMonth()==3)||(getMonth()==5)||(getMonth()==8)||(getMonth()==10)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=1;
                }
            }else if (getDay()==26) {
                // The 26th crosses only in February: 1 March in a leap year, 2 March in a common
                // one.
                if (getMonth()==1) {
                    if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=1;
                    }else{
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=2;
                    }
                }
            }  else if (getDay()==25) {
                if (getMonth()==1) {
                    // In a leap year, Wednesday 25 February ends on 29 February, the date set at
                    // the start of the Wednesday branch.
                    if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {

                    }else{
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=1;
                    }
                }
            } else{
                mYear2 = getYear();
                mMonth2 = getMonth();
                mDay2 = getDay()+4;
            }
        }else if (getWeek()==4) {
            mYear2 = getYear();
            mMonth2 = getMonth();
            mDay2 = getDay()+3;

            if (getDay()==31) {
                if(getMonth()==11){
                    mYear2 = getYear()+1;
                    mMonth2 = 0;
                    mDay2=3;
                }else{
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=3;
                }
            }else if (getDay()==30) {
                if ((getMonth()==3)||(getMonth()==5)||(getMonth()==8)||(getMonth()==10)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=3;
                }else if ((getMonth()==0)||(getMonth()==2)||(getMonth()==4)||(getMonth()==6)||(getMonth()==7)||(getMonth()==9)){
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=2;
                }else if ((getMonth()==11)){
                    mYear2 = getYear()+1;
                    mMonth2 = 0;
                    mDay2=2;
                }
            }else if (getDay()==29) {
                if ((getMonth()==1)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=3;
                }else if ((getMonth()==11)){
                    mYear2 = getYear()+1;
                    mMonth2 = 0;
                    mDay2=1;
                }else if ((getMonth()==0)||(getMonth()==2)||(getMonth()==4)||(getMonth()==6)||(getMonth()==7)||(getMonth()==9)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=1;
                }else if ((getMonth()==3)||(getMonth()==5)||(getMonth()==8)||(getMonth()==10)){
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=2;
                }
            }else if (getDay()==28) {
                if ((getMonth()==1)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    // Thursday 28 February gives 2 March in a leap year and 3 March in a common
                    // one.
                    mDay2=(getYear()%4==0&&getYear()%100!=0||getYear()%400==0)?2:3;
                }else if ((getMonth()==11)){
                    // Thursday 28 December ends on 31 December of the same year, so the year is
                    // kept here.
                    mYear2 = getYear();
                    mMonth2 = 11;
                    mDay2=31;
                }else if ((getMonth()==0)||(getMonth()==2)||(getMonth()==4)||(getMonth()==6)||(getMonth()==7)||(getMonth()==9)) {
                    // Other 31-day months also end on their own 31st; 30-day months below roll
                    // over to the 1st.
                    mYear2 = getYear();
                    mMonth2 = getMonth();
                    mDay2=31;
                }else if ((getMonth()==3)||(getMonth()==5)||(getMonth()==8)||(getMonth()==10)){
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=1;
                }
            }else if (getDay()==27) {
                // The 27th only crosses in February, giving 1 March in a leap year and 2 March in
                // a common one.
                if ((getMonth()==1)) {
                    if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=1;
                    }else{
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=2;
                    }
                }
            }else if (getDay()==26) {
                if (getMonth()==1) {
                    // In a leap year, Thursday 26 February ends on 29 February, the date set at
                    // the start of the Thursday branch.
                    if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {

                    }else{
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=1;
                    }
                }
            }  else{
                mYear2 = getYear();
                mMonth2 = getMonth();
                mDay2 = getDay()+3;
            }
        }else if (getWeek()==5) {
            mYear2 = getYear();
            mMonth2 = getMonth();
            mDay2 = getDay()+2;

            if (getDay()==31) {
                if(getMonth()==11){
                    mYear2 = getYear()+1;
                    mMonth2 = 0;
                    mDay2=2;
                }else{
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=2;
                }
            }else if (getDay()==30) {
                // On the 30th a 30-day month gives the 2nd of the next month and a 31-day month
                // the 1st; 30 December moves to 1 January of the next year.
                if ((getMonth()==3)||(getMonth()==5)||(getMonth()==8)||(getMonth()==10)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=2;
                }else if ((getMonth()==0)||(getMonth()==2)||(getMonth()==4)||(getMonth()==6)||(getMonth()==7)||(getMonth()==9)){
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=1;
                }else if ((getMonth()==11)){
                    mYear2 = getYear()+1;
                    mMonth2 = 0;
                    mDay2=1;
                }
            }else if (getDay()==29) {
                // Friday 29 February plus two days is 2 March.
                if ((getMonth()==1)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=2;
                }else if ((getMonth()==3)||(getMonth()==5)||(getMonth()==8)||(getMonth()==10)){
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=1;
                }
            }else if (getDay()==28) {
                // On the 28th a leap February gives 1 March and a common one 2 March; a 30-day
                // month ends on its own 30th, while 31-day months keep the opening 30 from 28 + 2.
                if ((getMonth()==1)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=(getYear()%4==0&&getYear()%100!=0||getYear()%400==0)?1:2;
                }else if ((getMonth()==3)||(getMonth()==5)||(getMonth()==8)||(getMonth()==10)){
                    mYear2 = getYear();
                    mMonth2 = getMonth();
                    mDay2=30;
                }
            }else if (getDay()==27) {
                // On the 27th a leap February ends on 29 February, with the month written as the
                // literal index 1; a common February moves to 1 March.
                if ((getMonth()==1)) {
                    if (getYear()%4==0&&getYear()%100!=0||getYear()%400==0) {
                        mYear2 = getYear();
                        mMonth2 = 1;
                        mDay2=29;
                    }else{
                        mYear2 = getYear();
                        mMonth2 = getMonth()+1;
                        mDay2=1;
                    }
                }
            }  else{
                mYear2 = getYear();
                mMonth2 = getMonth();
                mDay2 = getDay()+2;
            }
        }else if (getWeek()==6) {
            mYear2 = getYear();
            mMonth2 = getMonth();
            mDay2 = getDay()+1;

            if (getDay()==31) {
                // 31 December is the only case where the year changes.
                if(getMonth()==11){
                    //当前为最后一天向后推一天为一号
                    mYear2 = getYear()+1;
                    mMonth2 = 0;
                    mDay2=1;
                }else{
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=1;
                }
            }else if (getDay()==30) {
                // Only 30-day months end on the 30th; a 31-day month's Sunday is the 31st from the
                // opening assignment.
                if ((getMonth()==3)||(getMonth()==5)||(getMonth()==8)||(getMonth()==10)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=1;
                }
            }else if (getDay()==29) {
                // 29 February is the last day of a leap February, so Sunday is 1 March.
                if ((getMonth()==1)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=1;
                }
            }else if (getDay()==28) {
                // On 28 February only a common year rolls over to 1 March; in a leap year the
                // Sunday is 29 February, set at the start of the Saturday branch.
                if ((getMonth()==1)&&!(getYear()%4==0&&getYear()%100!=0||getYear()%400==0)) {
                    mYear2 = getYear();
                    mMonth2 = getMonth()+1;
                    mDay2=1;
                }
            }  else{
                mYear2 = getYear();
                mMonth2 = getMonth();
                mDay2 = getDay()+1;
            }
        }else if (getWeek()==0) {

            // Sunday (0) is itself the end of the week, so today's date is kept.
            mYear2 = getYear();
            mMonth2 = getMonth();
            mDay2 = getDay();
        }
        // Stores the result for getYear2, getMonth2 and getDay2; the month is still zero-based.
        year2=mYear2;
        month2=mMonth2;
        day2=mDay2;

    }
    /**
     * Year of the Sunday stored by the last setWeekEndDay call; 0 before any call.
     */
    public static int getYear2(){
        return year2;
    }
    /**
     * Zero-based month of that Sunday, so 0 means January.
     */
    public static int getMonth2(){
        return month2;
    }
    /**
     * Day of the month of that Sunday.
     */
    public static int getDay2(){
        return day2;
    }
}

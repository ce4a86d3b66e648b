/*
 * Computes an earnings summary for a statistics screen, either for one day or for a whole month,
 * from attendance records fetched through a calendar model. LookUpToday stores the target date and
 * starts the table lookup. The model then calls LookuptableData, which parses the records, caches
 * them in dataListBean and runs setData. The day and month buttons in onClick flip isToady and
 * rerun setData on the cached records without a new lookup. Rates come from the user profile read
 * once in the constructor, and every result reaches the view as strings through
 * StatisView.setData.
 */
package com.tallavel.worktime.mvp.presenter;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.tallavel.worktime.util.SharedPreferencesUtil;
import com.tallavel.worktime.R;
import com.tallavel.worktime.app.AppLication;
import com.tallavel.worktime.base.BaseDataBridge;
import com.tallavel.worktime.base.BaseModel;
import com.tallavel.worktime.base.BasePresenter;
import com.tallavel.worktime.bean.BaseBean;
import com.tallavel.worktime.bean.DataListBean;
import com.tallavel.worktime.bean.LookUpTablesDataBean;
import com.tallavel.worktime.bean.UserBean;
import com.tallavel.worktime.mvp.model.CalendarModelLml;
import com.tallavel.worktime.mvp.view.StatisView;

public class StatisPresenter extends BasePresenter<StatisView> implements BaseDataBridge.CalendarData {

    /**
     * Raw profile JSON as read from shared preferences; it is only used to build userBean.
     */
    private String json;
    /**
     * Wage settings: base wave, hourly wage and the three overtime rates. They are loaded once in
     * the constructor, so later profile changes are not seen by this presenter.
     */
    private UserBean userBean;
    private BaseModel.CalendarModel calendarModel;
    /**
     * Last successful lookup result, reused when the user switches between day and month. It is
     * null after a failed lookup, which makes setData show zeros.
     */
    private DataListBean dataListBean;
    /**
     * Date string set by LookUpToday; day mode matches it exactly against each record's
     * getDataTime.
     */
    private String nowTime;
    /**
     * Set when day mode finds a record for nowTime and cleared again after the figures are sent,
     * so each setData call starts false.
     */
    private boolean isHasToday = false;
    /**
     * True selects the single-day calculation and false the month total; the presenter starts in
     * day mode.
     */
    private boolean isToady = true;

    public StatisPresenter() {
        calendarModel = new CalendarModelLml();
        json = (String) SharedPreferencesUtil.getParam("userBean", "");
        userBean = new Gson().fromJson(json, UserBean.class);
    }

    /**
     * Any value other than the exact string "requestData" shows the detail view.
     */
    public void isDeati(String requestData) {
        if (requestData.equals("requestData")) {
            getBaseView().NotDeatil();
        } else {
            getBaseView().Detail();
        }
    }

    /**
     * mYear is not used here; mDay goes to the view only from the arrows in month mode.
     */
    public void onClick(View view, int mYear, int mDay) {
        switch (view.getId()) {
            case R.id.now_mouth://月
                isToady = false;
                setData(dataListBean, isToady);
                getBaseView().NowMouth();
                break;
            case R.id.now_day://日
                isToady = true;
                getBaseView().NowDay();
                setData(dataListBean, isToady);
                break;
            // In day mode the previous and next arrows do nothing here.
            case R.id.last_iv:
                if (isToady) {

                } else {
                    getBaseView().setLastMouth(mDay);
                }
                break;
            case R.id.next_iv:
                if (isToady) {

                } else {
                    getBaseView().setNextMouth(mDay);
                }
                break;

        }
    }

    /**
     * Must run before results arrive, because the callback's day calculation reads nowTime.
     * carlendJson is passed unchanged as the query on the "Attendance" table.
     */
    public void LookUpToday(String carlendJson, String mLocalDate) {
        nowTime = mLocalDate;
        Log.e("this.nowTime--->", nowTime);
        calendarModel.LookUpTable("YOUR_APP_KEY", "Attendance", carlendJson, this);
    }

    @Override
    public void LookuptableData(LookUpTablesDataBean lookUpTablesDataBean) {
        // Only retCode "200" counts as success. The record list arrives as a JSON string in
        // getResult().getV() and is parsed into DataListBean.
        if (lookUpTablesDataBean.getRetCode().equals("200")) {
            Gson gson = new Gson();
            DataListBean dataListBean = gson.fromJson(lookUpTablesDataBean.getResult().getV(), DataListBean.class);
            this.dataListBean = dataListBean;
            setData(dataListBean, isToady);
        } else {
            // On failure both modes show zeros with only the base wave filled in ("0" with no
            // profile).
            if (isToady) {
                getBaseView().setData("0", "0", "0", "0", "0", "0", userBean == null ? "0" : userBean.getWave());
            } else {
                getBaseView().setData("0", "0", "0", "0", "0", "0", userBean == null ? "0" : userBean.getWave());
            }
            this.dataListBean = null;
        }
    }


    @Override
    public void addDataToTable(BaseBean baseBean) {

    }

    @Override
    public void delDataFromTable(BaseBean baseBean) {

    }

    @Override
    public void error(String error) {

    }


    /**
     * Pushes seven strings to the view in the order income, overtime income, overtime hours, pay,
     * leave debit, leave hours, wave.
     */
    private void setData(DataListBean dataListBean, boolean isToday) {
        if (dataListBean == null) {
            getBaseView().setData("0", "0", "0", "0", "0", "0", userBean == null ? "0" : userBean.getWave());
        } else {

            //加班费
            String incomeTime = "0";
            String payTime = "0";
            //加班总时长
            String overHours = "0";
            //请假总时长
            String levelHours = "0";

            // A missing profile or a wave of "0" or "0.00" means wages are not set up, so the view
            // gets the wage-setup error string instead of figures.
            if (userBean != null) {
                if (!userBean.getWave().equals("0") && !userBean.getWave().equals("0.00")) {

                    if (isToday) {
                        Log.e("dataListBean--->", "" + dataListBean);
                        // Scans for the first record whose date equals nowTime; the break at a
                        // match means later records for the same date are ignored.
                        for (int i = 0; i < dataListBean.getData().size(); i++) {

                            Log.e("nowTime-->", dataListBean.getData().get(i).getDataTime() + "-->" + nowTime);

                            if (dataListBean.getData().get(i).getDataTime().equals(nowTime + "")) {
                                isHasToday = true;

                                // Overtime type "0", "1" or "2" chooses the one-, two- or
                                // three-times rate; any other value falls back to the one-times
                                // rate.
                                if (dataListBean.getData().get(i).getOvertimeType().equals("0")) {
                                    incomeTime = userBean.getOneTimes();
                                } else if (dataListBean.getData().get(i).getOvertimeType().equals("1")) {
                                    incomeTime = userBean.getTwoTimes();
                                } else if (dataListBean.getData().get(i).getOvertimeType().equals("2")) {
                                    incomeTime = userBean.getThreeTimes();
                                } else {
                                    //默认1
                                    incomeTime = userBean.getOneTimes();
                                }

                                // Only leave types "0" and "1" are deducted at the hourly wage;
                                // other types leave payTime at "0", so their deduction is zero.
                                if (dataListBean.getData().get(i).getLeaveType().equals("0") || dataListBean.getData().get(i).getLeaveType().equals("1")) {
                                    //工资
                                    payTime = userBean.getHourlyWage();
                                }

                                levelHours = dataListBean.getData().get(i).getLeaveTimeHours();

                                overHours = dataListBean.getData().get(i).getOvertimeHours();

                                break;

                            }

                        }
                        // Income is overtime rate × overtime hours − hourly wage × leave hours +
                        // wave. For example, rate 30, 2 overtime hours, wage 20, 1 leave hour and
                        // wave 5000 give 60 − 20 + 5000 = "5040.0". The hour strings go through
                        // Integer.parseInt, so they must be whole numbers. pay and leaveDebit
                        // carry the same deduction.
                        if (isHasToday) {
                            String income = (Float.parseFloat(incomeTime) * Integer.parseInt(overHours) - Float.parseFloat(payTime) * Integer.parseInt(levelHours) + Float.parseFloat(userBean.getWave()) + "");

                            String overTimeIncome = Float.parseFloat(incomeTime) * Integer.parseInt(overHours) + "";
                            String pay = Float.parseFloat(payTime) * Integer.parseInt(levelHours) + "";

                            String leaveDebit = Float.parseFloat(payTime) * Integer.parseInt(levelHours) + "";
                            getBaseView().setData(income, overTimeIncome, overHours, pay, leaveDebit, levelHours, userBean.getWave());

                            //下次进入修改判断
                            isHasToday = false;

                        } else {
                            // With no record for nowTime, the view gets zeros plus the base wave.
                            getBaseView().setData("0", "0", "0", "0", "0", "0", userBean.getWave());
                        }


                    } else {
                        //获得加班总时长
                        int overHoursTotal = 0;


                        String overHoursInt = "0";
                        String levelHoursInt = "0";


                        //获得 请假总时长
                        int levelHoursTotal = 0;
                        //获得请假应扣费用 * 请假总时长
                        float leaveDebitTotal = 0f;

                        //加班费
                        float overTimeIncomeTotal = 0f;

                        // Month mode sums every record in the list with no date filter, so the
                        // lookup query decides which days are counted.
                        for (int i = 0; i < dataListBean.getData().size(); i++) {

                            // Running hour totals are kept as strings and re-parsed on each pass,
                            // so overHoursInt and levelHoursInt are ready to send. The hour fields
                            // must be whole numbers for parseInt.
                            levelHoursTotal = Integer.parseInt(levelHoursInt);
                            levelHoursTotal += Integer.parseInt(dataListBean.getData().get(i).getLeaveTimeHours());
                            levelHoursInt = levelHoursTotal + "";

                            // Uses the same leave rule as day mode: types "0" and "1" cost hourly
                            // wage × hours, and other types add zero.
                            if (dataListBean.getData().get(i).getLeaveType().equals("0") || dataListBean.getData().get(i).getLeaveType().equals("1")) {
                                leaveDebitTotal += Float.parseFloat(userBean.getHourlyWage()) * Float.parseFloat(dataListBean.getData().get(i).getLeaveTimeHours());
                            } else {
                                leaveDebitTotal += Float.parseFloat("0") * Float.parseFloat(dataListBean.getData().get(i).getLeaveTimeHours());
                            }

                            overHoursTotal = Integer.parseInt(overHoursInt);
                            overHoursTotal += Integer.parseInt(dataListBean.getData().get(i).getOvertimeHours());
                            overHoursInt = overHoursTotal + "";


                            // Uses the same rate choice as day mode, summed across days. For
                            // example, 2 hours at a two-times rate of 30 plus 3 hours at a
                            // one-times rate of 20 adds 120.
                            if (dataListBean.getData().get(i).getOvertimeType().equals("0")) {
                                overTimeIncomeTotal += Float.parseFloat(userBean.getOneTimes()) * Float.parseFloat(dataListBean.getData().get(i).getOvertimeHours());
                            } else if (dataListBean.getData().get(i).getOvertimeType().equals("1")) {
                                overTimeIncomeTotal += Float.parseFloat(userBean.getTwoTimes()) * Float.parseFloat(dataListBean.getData().get(i).getOvertimeHours());
                            } else if (dataListBean.getData().get(i).getOvertimeType().equals("2")) {
                                overTimeIncomeTotal += Float.parseFloat(userBean.getThreeTimes()) * Float.parseFloat(dataListBean.getData().get(i).getOvertimeHours());
                            } else {
                                overTimeIncomeTotal += Float.parseFloat(userBean.getOneTimes()) * Float.parseFloat(dataListBean.getData().get(i).getOvertimeHours());
                            }

                        }
                        // As in day mode, month income is wave plus overtime pay minus the leave
                        // deduction, which is also reported as pay and leaveDebit.
                        String income = "" + (overTimeIncomeTotal + Float.parseFloat(userBean.getWave()) - leaveDebitTotal);
                        String overTimeIncome = overTimeIncomeTotal + "";
                        String pay = leaveDebitTotal + "";
                        String leaveDebit = leaveDebitTotal + "";
                        getBaseView().setData(income, overTimeIncome, overHoursInt, pay, leaveDebit, levelHoursInt, userBean.getWave());
                    }


                } else {
                    getBaseView().error(AppLication.getInstance().getString(R.string.shedin_gongz));
                }
            } else {
                getBaseView().error(AppLication.getInstance().getString(R.string.shedin_gongz));
            }

        }
    }

    private void setDataTime(int mYear, int mMouth, int mDay) {

    }

}

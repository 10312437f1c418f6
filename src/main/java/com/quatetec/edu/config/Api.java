/*
 * Declares the Retrofit endpoints the app calls. Each method POSTs a prebuilt JSON RequestBody to
 * a path relative to the service's base URL and returns an RxJava Observable of a BaseResponse
 * that wraps the typed payload. Call sites build bodies with RequestJsonBody and subscribe with
 * DefaultObservers, which sends a non-success flag to onFailure. With Retrofit's RxJava adapter, a
 * request is sent only when its Observable is subscribed.
 */
package com.quatetec.edu.config;

import com.quatetec.edu.model.bean.BjyPlayBackBean;
import com.quatetec.edu.model.bean.BjySignBean;
import com.quatetec.edu.model.bean.CouponsBean;
import com.quatetec.edu.model.bean.HomeProjectBean;
import com.quatetec.edu.model.bean.IndexBannerBean;
import com.quatetec.edu.model.bean.IndexFreeClassBean;
import com.quatetec.edu.model.bean.IndexOpenClassBean;
import com.quatetec.edu.model.bean.IndexSystemClassBean;
import com.quatetec.edu.model.bean.LiveCalendarBean;
import com.quatetec.edu.model.bean.LiveLoginBean;
import com.quatetec.edu.model.bean.LoginBean;
import com.quatetec.edu.model.bean.MineInfoBean;
import com.quatetec.edu.model.question.QuestionItemBean;
import com.quatetec.edu.model.question.TranscriptBean;
import com.qingchen.lib.network.BaseResponse;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Api {
    @POST("course/querySecond")
    Observable<BaseResponse<HomeProjectBean>> querySecond(@Body RequestBody body);

    /**
     * The results are paged: the list sits under pageInfo.list, unlike selectRecomPublicLesso,
     * whose payload is the list itself.
     */
    @POST("course/queryCourseSelect")
    Observable<BaseResponse<IndexSystemClassBean>> queryCourseSelect(@Body RequestBody body);

    @POST("course/selectFeeClass")
    Observable<BaseResponse<IndexFreeClassBean>> selectFeeClass(@Body RequestBody body);

    @POST("course/selectRecomPublicLesso")
    Observable<BaseResponse<List<IndexOpenClassBean>>> selectRecomPublicLesso(@Body RequestBody body);

    @POST("course/updateAppointment")
    Observable<BaseResponse<Boolean>> updateAppointment(@Body RequestBody body);

    @POST("common/getDate")
    Observable<BaseResponse<Long>> getDate(@Body RequestBody body);

    @POST("video/play")
    Observable<BaseResponse<String>> play(@Body RequestBody body);

    @POST("live/publicHomeLogin")
    Observable<BaseResponse<LiveLoginBean>> publicHomeLogin(@Body RequestBody body);

    @POST("live/webSign")
    Observable<BaseResponse<BjySignBean>> webSign(@Body RequestBody body);

    @POST("live/getPlayerToken")
    Observable<BaseResponse<BjyPlayBackBean>> getPlayerToken(@Body RequestBody body);

    @POST("user/baseInfo")
    Observable<BaseResponse<MineInfoBean>> baseInfo(@Body RequestBody body);

    @POST("user/login")
    Observable<BaseResponse<LoginBean>> login(@Body RequestBody body);

    @POST("user/updateAvatar")
    Observable<BaseResponse<MineInfoBean>> updateAvatar(@Body RequestBody body);

    @POST("home/queryBanner")
    Observable<BaseResponse<List<IndexBannerBean>>> queryBanner(@Body RequestBody body);

    @POST("user/queryCoupons")
    Observable<BaseResponse<List<CouponsBean>>> queryCoupons(@Body RequestBody body);

    /**
     * History entries reuse the free-class item type, so their JSON keys must match FreeListBean's
     * field names.
     */
    @POST("user/queryClassHistory")
    Observable<BaseResponse<List<IndexFreeClassBean.FreeListBean>>> queryClassHistory(@Body RequestBody body);

    @POST("live/queryLiveCalendar")
    Observable<BaseResponse<List<LiveCalendarBean>>> queryLiveCalendar(@Body RequestBody body);

    /**
     * Called by HistoryParsingActivity.queryQuestions with a companyId and a paper id.
     */
    @POST("tiku/queryQuestionAndAnswerByIdList")
    Observable<BaseResponse<List<QuestionItemBean>>> queryQuestionAndAnswerByIdList(@Body RequestBody body);

    /**
     * The body carries id, totalTime in whole seconds and an answers map from question id to
     * answer, as built in HistoryProblemTemplateActivity.submitPaper.
     */
    @POST("tiku/submitPaper")
    Observable<BaseResponse<TranscriptBean>> submitPaper(@Body RequestBody body);

    @POST("tiku/queryTranscript")
    Observable<BaseResponse<TranscriptBean>> queryTranscript(@Body RequestBody body);
}

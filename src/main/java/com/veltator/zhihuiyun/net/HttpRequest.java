/*
 * Gives each server endpoint its own method, so callers pick a method instead of building request
 * paths themselves. The shared HttpRequest instance is created lazily by getInstance. Each request
 * method fetches HttpManager's own instance and passes on the Context, BaseUrl.base_url, a
 * relative endpoint path, the payload, the RequestCallBack and the caller's requestCode, none of
 * them changed. The payload type picks the HttpManager call: a JSONObject goes to doPost, a query
 * map to doGet, a raw String to doPostStr, an image path to doPostImg, and the login JSON to
 * doPostGetToken. The request methods return void, so results can only reach the caller through
 * the RequestCallBack it supplies.
 */
package com.veltator.zhihuiyun.net;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 网络请求类
 */

public class HttpRequest {
    /**
     * Cached shared instance; it is null until the first getInstance call, and nothing in this
     * class resets it afterwards.
     */
    private static HttpRequest httpCent;

    /**
     * The class holds no per-request fields, so all callers share this one object but no data is
     * carried from one request to the next.
     */
    public static HttpRequest getInstance() {
        // Creation waits until first use; every later call skips this branch and returns the same
        // object.
        if (httpCent == null) {
            httpCent = new HttpRequest();
        }
        return httpCent;
    }

    // 获取token
    public void getToken(Context con, RequestCallBack back,
                         JSONObject jsonObject, int requestCode) {
        // Login is the only call that goes through doPostGetToken. Its path is also the only one
        // without the api/ prefix that every other endpoint here carries.
        HttpManager.getInstance().doPostGetToken(con, BaseUrl.base_url,
                "Auth/LoginInternal", jsonObject, back, requestCode);
    }

    // 获取个人信息
    public void getUserInfo(Context con, RequestCallBack back,
                            HashMap<String, String> params_map, int requestCode) {
        // Query parameters travel in params_map through doGet. The map is passed on as it is, so
        // the caller must already have added whatever keys the endpoint reads.
        HttpManager.getInstance().doGet(con, BaseUrl.base_url, "api/User/GetUserInfo",
                params_map, back, requestCode);
    }

    // 根据二维码获取扫描后的结果
    public void getScanResult(Context con, RequestCallBack back,
                              HashMap<String, String> params_map, int requestCode) {
        // Same GET pattern as the user info call; nothing here reads or adds to params_map, so the
        // scan parameters must be supplied by the caller.
        HttpManager.getInstance().doGet(con, BaseUrl.base_url, "api/QRCode/Scan",
                params_map, back, requestCode);
    }

    // 上传头像
    public void uploadUserPhoto(Context con, RequestCallBack back,
                                String imgPath, int requestCode) {
        // Only the local path string is passed. Nothing here opens or checks the file at imgPath;
        // any reading or encoding happens inside doPostImg, which this class calls only here.
        HttpManager.getInstance().doPostImg(con, BaseUrl.base_url,
                "api/User/UploadHeadPortrait", imgPath, back, requestCode);
    }

    // 项目列表
    public void getProjectList(Context con, RequestCallBack back,
                               JSONObject json, int requestCode) {
        // From here on most calls post a JSONObject through doPost. requestCode is forwarded
        // unchanged, and because dataBack and errorBack both take an int requestCode, a caller can
        // compare that value with the one it sent.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Test/PostTestBlockItemList", json, back, requestCode);
    }

    // 未检测试块列表
    public void getTestBlockList(Context con, RequestCallBack back,
                                 JSONObject json, int requestCode) {
        // Same shape as the project list call; only the endpoint under api/Test changes.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Test/PostUndetectedTestBlock", json, back, requestCode);
    }

    // 未检测试块详情
    public void getTestBlockDetail(Context con, RequestCallBack back,
                                   JSONObject json, int requestCode) {
        // Any block identifier must already be in json, since this method adds nothing to the
        // body.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Test/PostUndetectedTestBlockDetail", json, back, requestCode);
    }

    // 生成送检单
    public void PostGenerateSendingOrder(Context con, RequestCallBack back,
                                         JSONObject json, int requestCode) {
        // Uses the same doPost route as the read-only list queries. Calling it twice sends two
        // requests, because nothing here tracks calls that are still pending.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Test/PostGenerateCheckInSlip", json, back, requestCode);
    }

    // 生成委托单
    public void PostCreateOrderDetails(Context con, RequestCallBack back,
                                       JSONObject json, int requestCode) {
        // Posts a JSONObject to PostGenerateOrderForm; like the check-in slip call, it keeps no
        // record of earlier submissions.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Test/PostGenerateOrderForm", json, back, requestCode);
    }

    // 查看送检单
    public void GetPendingCheckList(Context con, RequestCallBack back,
                                    HashMap<String, String> params_map, int requestCode) {
        // Unlike the generate calls above, this reads with GET, and its parameters come in a map
        // rather than a JSON body.
        HttpManager.getInstance().doGet(con, BaseUrl.base_url,
                "api/Test/ViewCheckInSlip", params_map, back, requestCode);
    }

    // 委托单详情
    public void GetEntrustmentOrdersDetails(Context con, RequestCallBack back,
                                            HashMap<String, String> params_map, int requestCode) {
        // GET with query parameters; it is the GET call for the order form, while
        // PostCreateOrderDetails posts a JSONObject to PostGenerateOrderForm.
        HttpManager.getInstance().doGet(con, BaseUrl.base_url,
                "api/Test/ViewOrderForm", params_map, back, requestCode);
    }

    // 取样见证列表
    public void GetSampleWitnessList(Context con, RequestCallBack back,
                                     JSONObject json, int requestCode) {
        // The api/Audit group starts here. The method name starts with Get, but it posts JSON
        // through doPost, so the HttpManager call, not the name, decides the HTTP method.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Audit/PostSamplingAudit", json, back, requestCode);
    }

    // 已见证数量统计
    public void PostAuditedStatistics(Context con, RequestCallBack back,
                                      JSONObject json, int requestCode) {
        // Not the same endpoint as PostAuditedTestBlockStatistics further down, which posts to
        // PostAuditedTestBlockStatistics under the same api/Audit controller.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Audit/PostAuditedStatistics", json, back, requestCode);
    }

    // 试块取样信息
    public void GetSpecimenSampleInfo(Context con, RequestCallBack back,
                                      JSONObject json, int requestCode) {
        // Posts the caller's json unchanged to the sampling info endpoint under api/Audit.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Audit/PostSpecimenSampleInfo", json, back, requestCode);
    }

    // 植入详情列表
    public void GetImplantationDetailsList(Context con, RequestCallBack back,
                                           JSONObject json, int requestCode) {
        // Same doPost pattern under api/Audit; any filter or paging fields belong in json.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Audit/PostImplantationDetails", json, back, requestCode);
    }

    // 新增见证取样
    public void PostNewSampling(Context con, RequestCallBack back,
                                JSONObject json, int requestCode) {
        // A create-style call under api/Audit; each invocation sends one new request.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Audit/PostNewSampling", json, back, requestCode);
    }

    // 审核状态校验
    public void checkYesOrNo(Context con, RequestCallBack back,
                             JSONObject json, int requestCode) {
        // Posts to PostAuditStatus. The outcome arrives only through the callback, because the
        // method itself returns void.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Audit/PostAuditStatus", json, back, requestCode);
    }

    // 获取汇总单
    public void PostSummarySheet(Context con, RequestCallBack back,
                                 JSONObject json, int requestCode) {
        // Last of this first run of api/Audit POST calls; more Audit endpoints follow after the
        // statistics group.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Audit/PostSummarySheet", json, back, requestCode);
    }

    // 弯折项目列表
    public void getSampleProjectList(Context con, RequestCallBack back,
                                     JSONObject json, int requestCode) {
        // The api/Blocks group starts here. The action PostConcreteFoldingResistancesSearch also
        // exists under api/Statistics (see getStatisticsProjectSearch), so only the controller
        // segment tells the two apart.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Blocks/PostConcreteFoldingResistancesSearch", json, back, requestCode);
    }

    // 弯折列表
    public void getSampleTypeList(Context con, RequestCallBack back,
                                  JSONObject json, int requestCode) {
        // Same doPost pattern under api/Blocks.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Blocks/PostConcreteBendingTestBlockList", json, back,
                requestCode);
    }

    // 弯折详情
    public void getSampleDetail(Context con, RequestCallBack back,
                                JSONObject json, int requestCode) {
        // Posts to PostDetailsConcreteBlocks; the block to look up must be named inside json.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Blocks/PostDetailsConcreteBlocks", json, back,
                requestCode);
    }

    // 收样信息
    public void getSampleCollection(Context con, RequestCallBack back,
                                    JSONObject json, int requestCode) {
        // Posts to PostSampleStateCollectionInfo under api/Blocks.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Blocks/PostSampleStateCollectionInfo", json, back,
                requestCode);
    }

    // 收样信息弹窗
    public void getSamplePop(Context con, RequestCallBack back,
                             JSONObject json, int requestCode) {
        // Posts to a separate endpoint from the collection info call above, although both relate
        // to sample collection.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Blocks/PostTestBlockStateWindow", json, back,
                requestCode);
    }

    // 统计项目列表
    public void getStatisticsProject(Context con, RequestCallBack back,
                                     JSONObject json, int requestCode) {
        // The api/Statistics group starts here. The action name begins with Get, yet it is sent
        // with doPost.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Statistics/GetConcreteFoldingResistances", json, back,
                requestCode);
    }

    // 统计项目下弯折列表
    public void getStatisticsProjectSearch(Context con, RequestCallBack back,
                                           JSONObject json, int requestCode) {
        // Same action name as getSampleProjectList, but under api/Statistics instead of
        // api/Blocks.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Statistics/PostConcreteFoldingResistancesSearch", json, back,
                requestCode);
    }

    // 统计试块取样信息接口
    public void getStatisticsSampleCount(Context con, RequestCallBack back,
                                         JSONObject json, int requestCode) {
        // Statistics call for test block sampling, using the same doPost pattern.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Statistics/PostTestBlockSample", json, back,
                requestCode);
    }

    // 统计数据统计表接口
    public void getStatisticsSampleData(Context con, RequestCallBack back,
                                        JSONObject json, int requestCode) {
        // Posts to PostDataStatistics; json carries whatever filters the endpoint expects.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Statistics/PostDataStatistics", json, back,
                requestCode);
    }

    // 统计植入统计接口
    public void getStatisticsBlockCode(Context con, RequestCallBack back,
                                       JSONObject json, int requestCode) {
        // Daily implant statistics under api/Statistics.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Statistics/PostDailySourceCodeImplants", json, back,
                requestCode);
    }

    // 统计试块日入程统计接口
    public void getStatisticsBlockEntry(Context con, RequestCallBack back,
                                        JSONObject json, int requestCode) {
        // One of three daily test block counts; entry, output and detection each have their own
        // endpoint, so each needs its own call.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Statistics/PostDailyTestBlockEntry", json, back,
                requestCode);
    }

    // 统计试块日出程统计接口
    public void getStatisticsBlockOutput(Context con, RequestCallBack back,
                                         JSONObject json, int requestCode) {
        // Daily output count; it differs from the entry call above only in the endpoint path.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Statistics/PostDailyTestBlockOutput", json, back,
                requestCode);
    }

    // 统计试块日检测统计接口
    public void getStatisticsBlockDetection(Context con, RequestCallBack back,
                                            JSONObject json, int requestCode) {
        // Daily detection count, the third of the daily test block statistics.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Statistics/PostDailyTestBlockDetection", json, back,
                requestCode);
    }

    // 统计标养室当前状态统计接口
    public void getStatisticsStandardRoomStatus(Context con, RequestCallBack back,
                                                JSONObject json, int requestCode) {
        // The standard curing room calls start here, all posted to api/Statistics.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Statistics/PostStandardRoomStatus", json, back,
                requestCode);
    }

    // 统计标养室异常报警统计接口
    public void getStatisticsStandardAlarmRecord(Context con, RequestCallBack back,
                                                 JSONObject json, int requestCode) {
        // PostAbnormalAlarmRecord also exists under api/HomePage, where GetHomeAlarmRecord calls
        // it; only the controller segment differs.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Statistics/PostAbnormalAlarmRecord", json, back,
                requestCode);
    }

    // 统计标养室实时温湿度统计表接口
    public void getStatisticsTemperatureHumidity(Context con, RequestCallBack back,
                                                 JSONObject json, int requestCode) {
        // Real-time temperature and humidity are fetched together by this single call.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Statistics/PostRealTimeTemperatureHumidity", json, back,
                requestCode);
    }

    // 统计标养室单日温度统计表接口
    public void getStatisticsDayTemperature(Context con, RequestCallBack back,
                                            JSONObject json, int requestCode) {
        // Today's temperature; the humidity call below mirrors it and differs only in the
        // endpoint.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Statistics/PostToDayTemperatureStatistics", json, back,
                requestCode);
    }

    // 统计标养室单日湿度统计表接口
    public void getStatisticsDayHumidity(Context con, RequestCallBack back,
                                         JSONObject json, int requestCode) {
        // Today's humidity, the counterpart of the temperature call above.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Statistics/PostToDayHumidityStatistics", json, back,
                requestCode);
    }

    // 统计标养室温度统计表接口
    public void getStatisticsTemperature(Context con, RequestCallBack back,
                                         JSONObject json, int requestCode) {
        // Temperature statistics without the ToDay prefix; any time range must be set in json.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Statistics/PostTemperatureStatistics", json, back,
                requestCode);
    }

    // 统计标养室湿度统计表接口
    public void getStatisticsHumidity(Context con, RequestCallBack back,
                                      JSONObject json, int requestCode) {
        // Humidity statistics, the counterpart of the temperature call above.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Statistics/PostHumidityStatistics", json, back,
                requestCode);
    }

    // 统计共培温度数据统计表接口
    public void getStatisticsCoBreedTemperature(Context con, RequestCallBack back,
                                                JSONObject json, int requestCode) {
        // Co-curing temperature data; its average comes from a separate call below.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Statistics/PostCoBreedTemperatureStatistics", json, back,
                requestCode);
    }

    // 统计共培平均温度统计表接口
    public void getStatisticsCoBreedAverageTemperature(Context con, RequestCallBack back,
                                                       JSONObject json, int requestCode) {
        // Average co-curing temperature, separate from the raw co-curing temperature data above.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Statistics/PostCoBreedAverageTemperatureStatistics", json, back,
                requestCode);
    }

    // 统计设备运行统计接口
    public void getStatisticsEquipment(Context con, RequestCallBack back,
                                       JSONObject json, int requestCode) {
        // Equipment operation statistics under api/Statistics.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Statistics/PostEquipmentStatistics", json, back,
                requestCode);
    }

    // 统计设备状态统计接口
    public void getStatisticsEquipmentState(Context con, RequestCallBack back,
                                            JSONObject json, int requestCode) {
        // The action name PostEquipmentStateStatistics is also used under api/HomePage by
        // GetHomeMachineState; this call uses the api/Statistics one.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Statistics/PostEquipmentStateStatistics", json, back,
                requestCode);
    }

    // 统计项目设备状态统计接口
    public void getStatisticsProjectEquipmentStatus(Context con, RequestCallBack back,
                                                    JSONObject json, int requestCode) {
        // Per-project equipment status, the last call in the api/Statistics group.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Statistics/PostProjectEquipmentStatusStatistics", json, back,
                requestCode);
    }

    // 试块取样
    public void GetTestBlockSample(Context con, RequestCallBack back,
                                   HashMap<String, String> params_map, int requestCode) {
        // Returns to api/Audit, this time with GET and query parameters instead of a JSON body.
        HttpManager.getInstance().doGet(con, BaseUrl.base_url,
                "api/Audit/GetTestBlockSample", params_map, back,
                requestCode);
    }

    // 试块检测
    public void GetTestBlockTest(Context con, RequestCallBack back,
                                 HashMap<String, String> params_map, int requestCode) {
        // GET with params_map, the same pattern as the sampling call above.
        HttpManager.getInstance().doGet(con, BaseUrl.base_url,
                "api/Audit/GetTestBlockTest", params_map, back,
                requestCode);
    }

    // 试块三日统计
    public void BeCountByDate(Context con, RequestCallBack back,
                              JSONObject json, int requestCode) {
        // Three-day test block statistics, posted as a JSONObject under api/Audit.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Audit/PostTestBlockThreeDaysStatistics", json, back,
                requestCode);
    }

    // 统计清单统计接口
    public void GetCheckListStatistics(Context con, RequestCallBack back,
                                       JSONObject json, int requestCode) {
        // Checklist statistics; despite the Get prefix in its name, it is sent with doPost.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Audit/PostCheckListStatistics", json, back,
                requestCode);
    }

    // 待取样统计
    public void PostToDoListTestBlockStatistics(Context con, RequestCallBack back,
                                                JSONObject json, int requestCode) {
        // To-do sampling statistics under api/Audit.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Audit/PostToDoListTestBlockStatistics", json, back,
                requestCode);
    }
    // 见证统计
    public void GetwitnessStatistics(Context con, RequestCallBack back,
                                       JSONObject json, int requestCode) {
        // Witness statistics; it has a Get prefix but is sent with doPost.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Audit/PostWitnessStatistics", json, back,
                requestCode);
    }

    // 已见证试块数量统计
    public void PostAuditedTestBlockStatistics(Context con, RequestCallBack back,
            JSONObject json, int requestCode) {
        // Counts witnessed test blocks, a different endpoint from PostAuditedStatistics.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Audit/PostAuditedTestBlockStatistics", json, back,
                requestCode);
    }

    // 全部公共消息
    public void GetPublicMessage(Context con, RequestCallBack back,
            HashMap<String, String> params_map, int requestCode) {
        // The api/Message group starts here, beginning with GET requests that use query maps.
        HttpManager.getInstance().doGet(con, BaseUrl.base_url,
                "api/Message/PublicMessage", params_map, back,
                requestCode);
    }

    // 获取消息列表
    public void getMsgList(Context con, RequestCallBack back,
            HashMap<String, String> params_map, int requestCode) {
        // The user's own messages, as opposed to the public messages fetched above.
        HttpManager.getInstance().doGet(con, BaseUrl.base_url,
                "api/Message/MyMessages", params_map, back,
                requestCode);
    }

    // 任一类型消息列表
    public void getMsgAnyType(Context con, RequestCallBack back,
            HashMap<String, String> params_map, int requestCode) {
        // Posts nothing; the message type to filter by must be one of the params_map entries.
        HttpManager.getInstance().doGet(con, BaseUrl.base_url,
                "api/Message/MessageOf", params_map, back,
                requestCode);
    }

    // 消息已读
    public void postReadAnyMsg(Context con, RequestCallBack back,
            JSONObject json, int requestCode) {
        // Marking as read is a POST with a JSONObject, unlike the GET list calls above.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Message/ReadMessage", json, back,
                requestCode);
    }

    // 清空所有消息
    public void postClearAllMsg(Context con, RequestCallBack back,
            JSONObject json, int requestCode) {
        // Clears messages on the server; json is forwarded as it is, and nothing here asks for
        // confirmation first.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Message/CleanAll", json, back,
                requestCode);
    }

    // 删除消息
    public void postDeleteMsg(Context con, RequestCallBack back,
            JSONObject json, int requestCode) {
        // Deletes the messages named in json; nothing here checks that json names any.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/Message/Delete", json, back,
                requestCode);
    }

    // 获取消息设置
    public void getMsgSet(Context con, RequestCallBack back,
            HashMap<String, String> params_map, int requestCode) {
        // Reads message settings with GET; getMySet further down reads a MySetting action under
        // api/User with POST instead.
        HttpManager.getInstance().doGet(con, BaseUrl.base_url,
                "api/Message/MySetting", params_map, back,
                requestCode);
    }

    // 更新消息设置
    public void postMsgSet(Context con, RequestCallBack back,
            String content, int requestCode) {
        // Takes a prebuilt String body and sends it through doPostStr, so the caller must
        // serialize the settings itself.
        HttpManager.getInstance().doPostStr(con, BaseUrl.base_url,
                "api/Message/UpdateSetting", content, back,
                requestCode);
    }

    // 获取个人设置
    public void getMySet(Context con, RequestCallBack back,
            JSONObject json, int requestCode) {
        // Same MySetting action name as getMsgSet but under api/User, and sent as a POST with a
        // JSONObject rather than a GET.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/User/MySetting", json, back,
                requestCode);
    }

    // 更改个人设置
    public void upDateMySet(Context con, RequestCallBack back,
            String content, int requestCode) {
        // Like postMsgSet, this sends a raw String through doPostStr, with serialization left to
        // the caller.
        HttpManager.getInstance().doPostStr(con, BaseUrl.base_url,
                "api/User/UpdateSetting", content, back,
                requestCode);
    }

    // 日报表
    public void getTodayReport(Context con, RequestCallBack back,
            HashMap<String, String> params_map, int requestCode) {
        // The daily report is fetched with GET from the api/Message controller, not from
        // api/Statistics.
        HttpManager.getInstance().doGet(con, BaseUrl.base_url,
                "api/Message/BuildingSheet", params_map, back,
                requestCode);
    }

    // 获取最后一条消息推送
    public void getPushMsg(Context con, RequestCallBack back,
            int requestCode) {
        // The caller passes no parameters, so a new empty map is built on each call and handed to
        // doGet in their place.
        HttpManager.getInstance().doGet(con, BaseUrl.base_url,
                "api/Message/LastOne", new HashMap<String, String>(), back,
                requestCode);
    }

    // 首页  获取项目信息
    public void GetHomeProjectInfo(Context con, RequestCallBack back,
            JSONObject json, int requestCode) {
        // The api/HomePage group starts here; every call in it posts a JSONObject.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/HomePage/PostProjectInfo", json, back,
                requestCode);
    }

    // 首页  项目塔机模型（项目信息与各塔机的实时状态）
    public void GetHomeProjectModel(Context con, RequestCallBack back,
            JSONObject json, int requestCode) {
        // Tower crane model data, posted as JSON to PostProjectModel.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/HomePage/PostProjectModel", json, back,
                requestCode);
    }

    // 首页  项目工地图纸（轮廓、构筑物、流水线与比例线）
    public void GetHomeProjectPaper(Context con, RequestCallBack back,
            JSONObject json, int requestCode) {
        // Site drawing data for the project, posted as JSON.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/HomePage/PostProjectPaper", json, back,
                requestCode);
    }

    // 首页  设备状态统计
    public void GetHomeMachineState(Context con, RequestCallBack back,
            JSONObject json, int requestCode) {
        // Home page equipment state statistics; the api/Statistics endpoint of the same name is
        // reached through getStatisticsEquipmentState.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/HomePage/PostEquipmentStateStatistics", json, back,
                requestCode);
    }

    // 首页  异常报警记录
    public void GetHomeAlarmRecord(Context con, RequestCallBack back,
            JSONObject json, int requestCode) {
        // Home page copy of the alarm record endpoint that getStatisticsStandardAlarmRecord
        // reaches under api/Statistics.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/HomePage/PostAbnormalAlarmRecord", json, back,
                requestCode);
    }

    // 首页  标养室报警统计
    public void GetHomeStandardAlarm(Context con, RequestCallBack back,
            JSONObject json, int requestCode) {
        // Standard room alarm counts for the home page.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/HomePage/PostStandardRoomAlarm", json, back,
                requestCode);
    }

    // 首页  同框报警统计
    public void GetHomeSamedAlarm(Context con, RequestCallBack back,
            JSONObject json, int requestCode) {
        // Same-frame alarm counts, the last call in the api/HomePage group.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/HomePage/PostSameFrameAlarm", json, back,
                requestCode);
    }

    // 获取全部区域
    public void getOpenCity(Context con, RequestCallBack back,
            HashMap<String, String> params_map, int requestCode) {
        // The api/AreaInfo calls start here; areas are fetched with GET and params_map.
        HttpManager.getInstance().doGet(con, BaseUrl.base_url,
                "api/AreaInfo/AllAreas", params_map, back,
                requestCode);
    }

    // 根据城市获取项目列表
    public void getWorkSiteByCity(Context con, RequestCallBack back,
            HashMap<String, String> params_map, int requestCode) {
        // Projects for a city; the city must be among the entries in params_map.
        HttpManager.getInstance().doGet(con, BaseUrl.base_url,
                "api/AreaInfo/ProjectOf", params_map, back,
                requestCode);
    }

    // 项目检索
    public void workSearch(Context con, RequestCallBack back,
            JSONObject json, int requestCode) {
        // Project search uses POST with json, while the other two AreaInfo calls use GET.
        HttpManager.getInstance().doPost(con, BaseUrl.base_url,
                "api/AreaInfo/PostSearchProject", json, back,
                requestCode);
    }
}

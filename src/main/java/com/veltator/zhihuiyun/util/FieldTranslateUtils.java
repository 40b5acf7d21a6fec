/*
 * Converts raw codes from server records into display text, or a status icon, through independent
 * static switch lookups that share no state. Integer codes map to fixed Chinese labels and fall
 * back to "未知" when no case matches. String keys are matched case-insensitively and come back
 * unchanged when unknown. Machine states pick a circle drawable and fall back to the offline one.
 */
package com.veltator.zhihuiyun.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.veltator.zhihuiyun.R;

public class FieldTranslateUtils {
    public FieldTranslateUtils() {
    }

    /**
     * Picks the circle drawable for a machine state code, loading it from the app resources
     * through ContextCompat, so the context must be non-null for the resource lookup.
     */
    public static Drawable machineState(Context context, int state) {

        Drawable drawable;
        switch (state) {
            case 1://在线
                drawable = ContextCompat.getDrawable(context, R.drawable.circle_online);
                break;
            case 2://离线
                drawable = ContextCompat.getDrawable(context, R.drawable.circle_offline);
                break;
            case 3://欠压
                drawable = ContextCompat.getDrawable(context, R.drawable.circle_owe);
                break;
            case 4://损坏
                drawable = ContextCompat.getDrawable(context, R.drawable.circle_broke);
                break;
            // Any code other than 1 to 4, such as 0 or a negative value, shows the same offline
            // circle as state 2, so an unknown state can't be told from an offline one by the
            // icon.
            default:
                drawable = ContextCompat.getDrawable(context, R.drawable.circle_offline);
        }
        return drawable;
    }

    /**
     * Maps a message type id to its label; a null type throws NullPointerException at the
     * toLowerCase call.
     */
    public static String getMsgType(String type){

        // Lower-casing first lets an id sent in upper case still match, since every case label is
        // written in lower case.
        switch (type.toLowerCase()){
            //跑马灯
            case "67999333-0000-0000-0000-7e674e5d9189":
                type="首页跑马灯";
                break;
            //消息推送类型
            case "67999333-fefe-ffff-0000-7e674e5d9190":
            // These ids all map to the message-type label.
            case "67999333-fefe-ffff-0000-7e674e5d9191":
            case "67999333-fefe-ffff-0000-7e674e5d9192":
            case "67999333-fefe-ffff-0000-7e674e5d9193":
            case "67999333-fefe-ffff-0000-7e674e5d9196":
            case "67999333-fefe-ffff-0000-7e674e5d9197":
                type="消息类型";
                break;
            //状态报文(机器状态信号)
            case "67999333-fefe-ffff-0000-7e674e5d9194":
                type="状态";
                break;
            //每日简报
            case "67999333-fefe-ffff-0000-7e674e5d9195":
                type="每日简报";
                break;
            //违章类型
            case "67999333-fefe-ffff-0000-7e674e5d9189":
                type="违章类型";
                break;
        }

        // type is only reassigned inside a matched case, so an unknown id comes back exactly as
        // passed in, with its original casing, not as a lower-cased copy.
        return type;

    }


    /**
     * Maps a record field name to its label without regard to case: "BlockNum" and "blocknum" both
     * give "试块数量". As in getMsgType, a null argument throws at toLowerCase.
     */
    public  static  String getMsg(String s){

        switch (s.toLowerCase()){
            case "blocknum":
                s="试块数量";
                break;
            case "blockname":
                s="试块样品名称";
                break;
            case "supportloc":
                s="同养架位置";
                break;
            case "typename":
                s="类型";
                break;
            case "entrytime":
                s="入架时间";
                break;
            case "recttime":
                s="限期整改时间";
                break;
            case "transfertime":
                s="移动时间";
                break;
            case "temperanomaly":
                s="温度异常";
                break;
            case "testingsituation":
                s="检测情况";
                break;
            case "supportnum":
                s="同养架编号";
                break;
            case "standardtemper":
                s="标准温度";
                break;
            case "standardhumi":
                s="标准湿度";
                break;
            case "sitenumber":
                s="现场编号";
                break;
            case "rectman":
                s="整改人";
                break;
            case "rectcontent":
                s="整改内容";
                break;
            case "rectadr":
                s="整改地址";
                break;
            case "refusalreason":
                s="拒绝原因";
                break;
            case "propertyrecord":
                s="产权备案";
                break;
            case "project":
                s="项目名称";
                break;
            case "humianomaly":
                s="当前湿度";
                break;
            case "entryposition":
                s="试块入架位置";
                break;
            case "detectiontime":
                s="检测时间";
                break;
            case "cureday":
                s="养护天数";
                break;
            case "viovalue":
                s="违章阈值";
                break;
            case "ageday":
                s="距离龄期";
                    break;
        }

        // An unmatched name such as "foo" is returned unchanged, so the raw field name serves as
        // its own label.
        return s;
    }

    /**
     * Maps an audit status code to its label; only 1, 3, 4, 6, 7 and 8 have entries, so 2, 5 and
     * every other value keep the initial "未知".
     */
    public static String AuditStatus(int state){
        String value="未知";
        switch (state){
            case 1: //待审核
                value="待审核";
                break;
            case 3://已通过
                value="已通过";
                break;
            case 4://已拒绝
                value="已拒绝";
                break;
            case 6://待申请
                value="待申请";
                break;
            case 7://已申请
                value="已申请";
                break;
            case 8://已见证
                value="已见证";
                break;
        }
        return value;
    }

    /**
     * Same codes and fallback as AuditStatus, except that 6 and 7 both give "待见证", so those two
     * states look identical here while AuditStatus tells them apart.
     */
    public static String AuditStatus2(int state){
        String value="未知";
        switch (state){
            case 1: //待审核
                value="待审核";
                break;
            case 3://已通过
                value="已通过";
                break;
            case 4://已拒绝
                value="已拒绝";
                break;
            case 6://待申请
                value="待见证";
                break;
            case 7://已申请
                value="待见证";
                break;
            case 8://已见证
                value="已见证";
                break;
        }
        return value;
    }

    /**
     * Maps a test block state from 1 to 14 to its label; 0, 15 or anything else outside that range
     * returns "未知".
     */
    public static String BlockState(int state){
        String value="未知";
        switch (state){
            case 1:
                value="待养护";
                break;
            case 2://作废
                value="作废";
                break;
            case 3://正在养护
                value="正在养护";
                break;
            case 4://接近龄期
                value="接近龄期";
                break;
            case 5://移动未归还
                value="移动未归还";
                break;
            case 6://未出架
                value="未出架";
                break;
            case 7://已出架
                value="已出架";
                break;
            case 8://延期出架
                value="延期出架";
                break;
            case 9:
                value="未篡改";
                break;
            case 10://异常
                value="异常";
                break;
            case 11://龄期出架
                value="龄期出架";
                break;
            case 12:
                value="已成型";
                break;
            case 13:
                value="待检测";
                break;
            case 14:
                value="已检测";
                break;
        }
        return value;
    }


    /**
     * Maps a curing condition code 1, 2 or 3 to its label; other values return "未知".
     */
    public static String CuringCondition(int condition){
        String value="未知";
        switch (condition){
            case 1:
                value="标准养护";
                break;
            case 2:
                value="同条件养护(温度)";
                break;
            case 3:
                value="同条件养护(龄期)";
                break;
        }
        return value;
    }

    /**
     * Maps codes 1 to 14 to C-grade labels that rise by 5 per step, C = 10 + 5 × code: code 4
     * gives 10 + 20 = C30 and code 14 gives C80. Codes outside 1 to 14 return "未知".
     */
    public static String ImpermeabilityGrade(int grade){
        String value="未知";
        switch (grade){
            case 1:
                value="C15";
                break;
            case 2:
                value="C20";
                break;
            case 3:
                value="C25";
                break;
            case 4:
                value="C30";
                break;
            case 5:
                value="C35";
                break;
            case 6:
                value="C40";
                break;
            case 7:
                value="C45";
                break;
            case 8:
                value="C50";
                break;
            case 9:
                value="C55";
                break;
            case 10:
                value="C60";
                break;
            case 11:
                value="C65";
                break;
            case 12:
                value="C70";
                break;
            case 13:
                value="C75";
                break;
            case 14:
                value="C80";
                break;
        }
        return value;
    }

    /**
     * Maps a size code 1, 2 or 3 to a specimen dimension label in millimetres; other values return
     * "未知".
     */
    public static String SpecimenSize(int size){
        String value="未知";
        switch (size){
            case 1:
                value="100*100*100MM";
                break;
            case 2:
                value="150*150*150MM";
                break;
            case 3:
                value="185*175*150MM";
                break;
        }
        return value;
    }

    /**
     * Maps codes 1 to 5 to P-grade labels that rise by 2 per step, P = 2 × (code + 1): code 3
     * gives P8 and code 5 gives P12. Other values return "未知".
     */
    public static String StrengthGrade(int grade){
        String value="未知";
        switch (grade){
            case 1:
                value="P4";
                break;
            case 2:
                value="P6";
                break;
            case 3:
                value="P8";
                break;
            case 4:
                value="P10";
                break;
            case 5:
                value="P12";
                break;
        }
        return value;
    }

    /**
     * Maps a machine type code from 1 to 6 to its device label; other values return "未知".
     */
    public static String machineType(int type){
        String value="未知";
        switch (type){
            //植入设备
            case 1:
                value="植入设备";
                break;
            //主机
            case 2:
                value="主机";
                break;
            //标养室
            case 3:
                value="标养室";
                break;
            //喷淋装置
            case 4:
                value="喷淋装置";
                break;
            //同养架
            case 5:
                value="同养架";
                break;
            //摄像头
            case 6:
                value="摄像头";
                break;
        }
        return value;
    }

    /**
     * Maps an item id to its label. The ids sit in separate groups, 11 to 13, 31 to 32 and 41 to
     * 44, so values in the gaps such as 14, 30 or 33 return "未知".
     */
    public static String workConcreteItemName(int id){
        String value="未知";
        switch (id){
            //混凝土抗折
            case 11:
                value="混凝土抗折";
                break;
            //混凝土抗压
            case 12:
                value="混凝土抗压";
                break;
            //混凝土抗渗
            case 13:
                value="混凝土抗渗";
                break;
            //标养室
            case 31:
                value="标养室";
                break;
            //同养架
            case 32:
                value="同养架";
                break;
            //混凝土试块统计
            case 41:
                value="混凝土试块统计";
                break;
            //设备状态统计
            case 42:
                value="设备状态统计";
                break;
            //标养室温/湿度统计
            case 43:
                value="标养室温/湿度统计";
                break;
            //同养温度统计
            case 44:
                value="同养温度统计";
                break;
        }
        return value;
    }
}

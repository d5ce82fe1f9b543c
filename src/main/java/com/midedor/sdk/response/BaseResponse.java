/*
 * Turns a JSON reply into a typed response object. parse picks the subclass from the request's
 * numeric id. It then accepts the reply only if it passes the check that fits the request. With a
 * PayConfig, the URL-decoded sign must equal the signature of result joined to the config's sign
 * key. Without one, a data field must be present. Subclasses fill themselves in through parseJson.
 */
package com.midedor.sdk.response;

import android.text.TextUtils;

import com.midedor.sdk.net.UrlRequest;
import com.midedor.sdk.response.vo.AlipayResponseVo;
import com.midedor.sdk.response.vo.ResponseVoB;
import com.midedor.sdk.response.vo.ResponseVoC;
import com.midedor.sdk.response.vo.WeChatResponseVo;
import com.midedor.sdk.response.vo.ResponseVoE;
import com.midedor.sdk.response.vo.ResponseVoG;
import com.midedor.sdk.response.vo.QQResponseVo;
import com.midedor.sdk.response.vo.RechargeCardResponseVo;
import com.midedor.sdk.response.vo.ResponseVoJ;
import com.midedor.sdk.response.vo.TenpayResponseVo;
import com.midedor.sdk.response.vo.UnionPayResponseVo;
import com.midedor.sdk.response.vo.ResponseVoM;
import com.midedor.sdk.response.vo.ResponseVoN;
import com.midedor.sdk.response.vo.ResponseVoO;
import com.midedor.sdk.response.vo.OneKeyPayResponseVo;
import com.midedor.sdk.pay.PayConfig;
import com.midedor.sdk.utils.Mlog;
import com.midedor.sdk.utils.SignUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseResponse {
	 
	public static Object parse(String result ,UrlRequest request){
        // Empty text, or text that does not start with a brace, returns null without setting a
        // result code.
        if(TextUtils.isEmpty(result)||!result.startsWith("{")){
            return null;
        }
        Mlog.e("=====ParseBaseVo======="+result);
        try {
        	JSONObject json = new JSONObject(result);
            BaseResponse respVo = null;
            long requestId=request.getRequestId();
            // Each id maps to exactly one response class, but several ids can share one class, as
            // the five ids that select RechargeCardResponseVo do.
            if (requestId==106L) {
                respVo=new ResponseVoG();
            }else if(requestId==1000200020000000L){
                respVo=new AlipayResponseVo();
            }else if(requestId==1000200010000000L||requestId==1000200010000001L){
                respVo=new UnionPayResponseVo();
            }else if(requestId==1000200070000000L||requestId==1000200071000000L||requestId==1000200072000000L||requestId==1000200073000000L||requestId==1000200074000000L){
                respVo=new RechargeCardResponseVo();
            }else if(requestId==1000200050000000L){
                respVo=new ResponseVoN();
            }else if(requestId==1000200012000000L){
                respVo=new TenpayResponseVo();
            }else if(requestId==1000200040000000L){
                respVo=new ResponseVoC();
            }else if (requestId==1000200011000000L){
                respVo=new ResponseVoM();
            }else if (requestId==1000200060000000L){
                respVo=new ResponseVoE();
            }else if (requestId==1000200014000000L){
                respVo=new ResponseVoO();
            }else if (requestId==1000200016000000L){
                respVo=new OneKeyPayResponseVo();
            }else if (requestId==1000200017000000L){
                respVo=new ResponseVoJ();
            }else if (requestId==1000200012000001L){
                respVo=new QQResponseVo();
            }else if (requestId==1000200046000000L){
                respVo=new WeChatResponseVo();
           }else if (requestId==1000200026000000L){
                respVo=new ResponseVoB();
            }
            String sign=null;
            // The signed path needs both result and sign in the reply and a PayConfig on the
            // request.
            if(json.has("result")&&json.has("sign")&&request.getPayment()!=null){
                String resultStr=json.getString("result");
                String encodedSign=json.getString("sign");
                try {
                    // If UTF-8 decoding is unsupported, the raw sign is used as is.
                    sign=URLDecoder.decode(encodedSign,"UTF-8");
                } catch (UnsupportedEncodingException e) {
                    sign=json.getString("sign");
                }
                // 校验返回数据的签名
                PayConfig payment = request.getPayment();
                // The expected value is SignUtil.sign over the result string, an ampersand and the
                // sign key. For result "abc" and key "k", the input is "abc&k".
                String expectedSign=SignUtil.sign(resultStr+"&"+payment.getSignKey());
                // The comparison ignores letter case. A mismatch falls through and returns null
                // with the result code unchanged.
                if(sign.equalsIgnoreCase(expectedSign)){
                    respVo.parseJson(json);
                    return respVo;
                }
            }else if(json.has("data")&&request.getPayment()==null){
                respVo.parseJson(json);
                return respVo;
            }           
        } catch(JSONException e){
            request.setResultCode(3);
       }catch(Exception e){
            request.setResultCode(3);
       }  
        return null;
        
	}
	
    /**
     * Subclasses read their fields from the whole reply object, not only from result or data.
     */
    abstract public void parseJson(JSONObject json) throws JSONException;

}

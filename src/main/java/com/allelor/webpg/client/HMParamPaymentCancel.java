/*
 * Builds and sends a payment-cancel request. Send requires a cancel type, then lays out merchant
 * password, order number, approval number and date, cancel type, amount and memo in that order. It
 * passes them to MakePacket with the PaymentCancel doc type and to SendSocket. The reserved
 * accessors are overridden to do nothing, and no reserved value is placed in this packet.
 */
package com.allelor.webpg.client;

import com.allelor.webpg.HMAbstract;
import com.allelor.webpg.HMAbstractParam;

import java.util.ArrayList;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 
 *  설 명 : 결제 취소 Class
 *
 */
public class HMParamPaymentCancel extends HMAbstractParam{
	
	private Logger logger = LogManager.getLogger(this.getClass());
	private String MerchantPwd = "";
	private String OrderNo = "";
	private String AplNo = "";
	private String AplDate = "";
	private HMAbstract.HMAplType CancelType = null;
	private int CancelAmount = 0;
	private String CancelMemo = "";
	
	@Override
	public String Send(){
		String rtn = null;
		String packet = null;
		ArrayList<String> param = null;
		
		try{
			// A null type is refused before anything is built, so Send returns null.
			if( getCancelType() == null ){
				throw new Exception("Check CancelType!");
			}
			
			param = new ArrayList<String>();
			
			param.add(getMerchantPwd());
			param.add(getOrderNo());
			param.add(getAplNo());
			param.add(getAplDate());
			param.add(getCancelType().toString());
			// The amount goes out as plain decimal text, for example 15000 becomes "15000"; the
			// default 0 is sent as "0".
			param.add(Integer.toString(getCancelAmount()));
			param.add(getCancelMemo());
			
			packet = MakePacket(param, HMAbstract.HMDocType.PaymentCancel);
			rtn = SendSocket(packet);
		}
		catch (Exception e) {
			rtn = null;
			logger.fatal("\uc804\uc1a1 \ud328\ud0b7 \uc0dd\uc131 \uc624\ub958", e);
			if( isPrintError() ){
				e.printStackTrace();
			}
		}
		finally{
			param = null;
			packet = null;
		}
		
		return rtn;
	}
	
	public String getMerchantPwd() {
		return MerchantPwd;
	}

	public void setMerchantPwd(String merchantPwd) {
		MerchantPwd = merchantPwd;
	}

	public String getOrderNo() {
		return OrderNo;
	}

	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}

	public String getAplNo() {
		return AplNo;
	}

	public void setAplNo(String aplNo) {
		AplNo = aplNo;
	}

	public String getAplDate() {
		return AplDate;
	}

	public void setAplDate(String aplDate) {
		AplDate = aplDate;
	}

	public HMAbstract.HMAplType getCancelType() {
		return CancelType;
	}
	public void setCancelType(HMAbstract.HMAplType cancelType) {
		CancelType = cancelType;
	}

	public int getCancelAmount() {
		return CancelAmount;
	}

	public void setCancelAmount(int cancelAmount) {
		CancelAmount = cancelAmount;
	}

	public String getCancelMemo() {
		return CancelMemo;
	}

	public void setCancelMemo(String cancelMemo) {
		CancelMemo = cancelMemo;
	}

	/**
	 * Always returns null, and the reserved setters below discard their argument, so reserved
	 * values cannot be set on this request.
	 */
	@Override
	@Deprecated
	public String getReserved01() {
		return null;
	}

	@Override
	@Deprecated
	public void setReserved01(String reserved01) {
	}

	@Override
	@Deprecated
	public String getReserved02() {
		return null;
	}

	@Override
	@Deprecated
	public void setReserved02(String reserved02) {
	}

}

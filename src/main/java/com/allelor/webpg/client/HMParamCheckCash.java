/*
 * Builds and sends a money-balance query. Send lays out the merchant password, account id and
 * password, the three Cp fields and the two reserved values in that fixed order. It passes them to
 * MakePacket with the CheckCash doc type and returns what SendSocket returns. Unlike the charge
 * request, no field is checked before sending.
 */
package com.allelor.webpg.client;

import com.allelor.webpg.HMAbstract;
import com.allelor.webpg.HMAbstractParam;

import java.util.ArrayList;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 
 *  설 명 : 머니 잔액조회 파라매터 Class
 *
 */
public class HMParamCheckCash extends HMAbstractParam {
	
	private Logger logger = LogManager.getLogger(this.getClass());
	private String MerchantPwd = "";
	private String AllelorId = "";
	private String AllelorPwd = "";
	private String CpId = "";
	private String CpUserId = "";
	private String CpUserIp = "";
	
	@Override
	public String Send(){
		String rtn = null;
		String packet = null;
		ArrayList<String> param = null;
		
		try{
			param = new ArrayList<String>();
			
			// Eight entries; their order is the packet layout, so inserting or reordering one
			// shifts every later field.
			param.add(getMerchantPwd());
			param.add(getAllelorId());
			param.add(getAllelorPwd());
			param.add(getCpId());
			param.add(getCpUserId());
			param.add(getCpUserIp());
			param.add(getReserved01());
			param.add(getReserved02());
			
			packet = MakePacket(param, HMAbstract.HMDocType.CheckCash);
			rtn = SendSocket(packet);
		}
		catch (Exception e) {
			// Null is the failure signal to callers; the stack trace is printed only when
			// isPrintError is true.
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

	public String getAllelorId() {
		return AllelorId;
	}

	public void setAllelorId(String allelorId) {
		AllelorId = allelorId;
	}

	public String getAllelorPwd() {
		return AllelorPwd;
	}

	public void setAllelorPwd(String allelorPwd) {
		AllelorPwd = allelorPwd;
	}

	public String getCpId() {
		return CpId;
	}

	public void setCpId(String cpId) {
		CpId = cpId;
	}

	public String getCpUserId() {
		return CpUserId;
	}

	public void setCpUserId(String cpUserId) {
		CpUserId = cpUserId;
	}

	public String getCpUserIp() {
		return CpUserIp;
	}

	public void setCpUserIp(String cpUserIp) {
		CpUserIp = cpUserIp;
	}

}

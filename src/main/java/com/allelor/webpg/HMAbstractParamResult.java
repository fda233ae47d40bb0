package com.allelor.webpg;

import com.allelor.webpg.crypt.HMICrypt;

import java.util.ArrayList;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * WebPG 결과 전문 처리를 위한 추상 클래스
 * 모든 IMPL 클래스는 본 추상 클래스를 상속받아야 함
 *
 */
public abstract class HMAbstractParamResult extends HMAbstract implements HMIParamResult {

	private Logger logger = LogManager.getLogger(this.getClass());
	
	private String ResCode = "";
	private String ResMessage = "";
	
	/**
	 * 결과 전문을 파싱하여 정의되어 있는 변수에 저장처리
	 * 
	 * @param resPacket WebPG에서 리턴한 결과 전문
	 */
	@Override
	public abstract void Parse(String resPacket);
	
	/**
	 * 결과 전문을 파싱하여 각 변수에 값 추출
	 * null 또는 길이가 안맞는 경우나 복호화 실패 등의 오류 발생 시 로그에 에러 메시지를 남김
	 * 
	 * @param resPacket WebPG에서 전송받은 결과 전문
	 * @param docType 전문의 형태에 따라 처리할 부분이 변경되므로 예외처리 필요
	 * @return 결과 코드, 결과 메시지와 복호화된 넷값들을 담은 ArrayList 리턴
	 * 			길이가 부족한 전문인 경우 null 리턴
	 */
	protected ArrayList<String> BaseParser(String resPacket, HMDocType docType) {
		ArrayList<String> rtn = null;
		
		String[] tempArr = null;
		String tempPacket = null;
		HMICrypt crypt = null;
		String element = "";
		
		try {
			logger.debug("수신 전문 [" + resPacket + "]");
			
			tempArr = resPacket.split("\\" + this.SEPARAOTR, 9);
			
			if (tempArr == null || tempArr.length < 7) {
				logger.error("수신 전문 길이 체크 요망");
				throw (new Exception("Check response packet!! [" + resPacket + "]"));
			}
			
			rtn = new ArrayList<String>();
			
			if(docType.equals(HMDocType.WebCheckCashResult)) {
				this.setMerchantId(tempArr[5]);
				rtn.add(SUCCESSCODE);
				rtn.add("");
				
				tempPacket = tempArr[8];
			} else {
				if(tempArr.length >= 8) {
					this.setMerchantId(tempArr[5]);
					rtn.add(tempArr[6]);
					rtn.add(tempArr[7]);
					
					if (tempArr.length >= 9) {
						tempPacket = tempArr[8];
					}
				} else if(tempArr.length >= 7) {
					/* 전문 핫키 없는 가맹점 */
					rtn.add(tempArr[5]);
					rtn.add(tempArr[6]);
				}	
			}	
			

			if (tempPacket != null && tempPacket.length() > 0) {
				crypt = GetMyCrypt(this.getCryptType());
				crypt.setPrintError(this.isPrintError());
				crypt.setKey(this.CryptKey);
				crypt.setIv(this.CryptIv);
				
				tempPacket = tempPacket.trim();
				
				tempPacket = crypt.Decrypt(tempPacket);
				
				logger.debug("수신 복호화 전문 [" + tempPacket + "]");
				
				tempArr = null;
				tempArr = tempPacket.split("\\" + this.SEPARAOTR, -1);

				if (tempArr != null) {
					for (int i = 0; i < tempArr.length; i++) {
						element = "";
						element = tempArr[i];
					
						rtn.add(element);

					}
				}
			}
		} catch (Exception e) {
			rtn = null;
			logger.fatal("전송 해독 실패", e);
			if (this.isPrintError()) e.printStackTrace();
		} finally {
			tempArr = null;
			crypt = null;
			tempPacket = null;
		}
		
		return rtn;
	}

	
	@Override
	public String getResCode() {
		return ResCode;
	}

	@Override
	public void setResCode(String resCode) {
		ResCode = resCode;
	}

	@Override
	public String getResMessage() {
		return ResMessage;
	}

	@Override
	public void setResMessage(String resMessage) {
		ResMessage = resMessage;
	}
	
}

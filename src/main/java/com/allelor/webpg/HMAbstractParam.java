package com.allelor.webpg;

import com.allelor.webpg.crypt.HMICrypt;
import com.allelor.webpg.util.HMSocket;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 실제 작업을 진행하는 공통 클래스 및 메소드
 * HMIParam 을 구현할 모든 클래스는 Abstract로 구현되어야 함
 *
 */
public abstract class HMAbstractParam extends HMAbstract implements HMIParam {
	
	private Logger logger = LogManager.getLogger(this.getClass());
	
	protected String ServerIP = "";					// WebPG 서버 IP
	protected int ServerPort = 9006;				// WebPG 서버 Port
	protected String WebPgServerCharSet = "UTF-8";
	protected String ServerCharSet = "CP949";
		
	
	/**
	 * WebPG 에 메시지르 생성하여 Send 하는 메소드로 각 전문별 IMPL 에서 구현
	 * 각 IMPL에서는 protected 메소드인 MakePacket()을 이용하여 send 전문을 생성할 수 있음
	 */
	@Override
	public abstract String Send();
	
	/**
	 * 전송 전문에 사용할 WebPG 전문을 정의하여 리턴
	 * 
	 * @param param 전문에 사용할 파라메터들
	 * @param docType 전송 전문 종류
	 * @return 정상 작동한 경우에만 WebPG 전송 전문 형태로 리턴 처리 에러인 경우 null을 리턴
	 */
	protected String MakePacket(ArrayList<String> param, HMAbstract.HMDocType docType) {
		String rtn = "";
		
		int nParamCnt = (param != null) ? param.size() : 0;
		
		/* 웹체크 최종 전문일 때는 HostId 를 7110 으로 사용 */
		String strPacketType = (docType == HMDocType.WebCheckCash) ? HMDocType.CheckCash.toString() : docType.toString();
		
		HMICrypt crypt = null;
		StringBuffer tempParam = null;
		String strParamData = null;
		String tempPacket = null;
		
		try {
			// 보낼 파라메터 암호화 처리
			if (nParamCnt > 0) {
				crypt = GetMyCrypt(this.getCryptType());
				crypt.setPrintError(this.isPrintError());
				crypt.setKey(this.CryptKey);
				crypt.setIv(this.CryptIv);

				// 전송할 전문을 만들기 위한 1차 작업
				tempParam = new StringBuffer();
				for (int i = 0; i < nParamCnt; i++) {
					tempParam.append(param.get(i));
					if (i < nParamCnt - 1)
						tempParam.append(SEPARAOTR);

				}
				// 여기까지가 1차 작업으로 넷값
				
				strParamData = tempParam.toString();
				
				if (!this.getCharSet().equals("UTF-8") ) {	
					strParamData = GetEncodeString(strParamData, "UTF-8");
				}	
				
				logger.debug("입력 전송 전문 [" + strParamData + "]");
				
				// 전문 암호화
				strParamData = crypt.Encrypt(strParamData);
				if (strParamData == null || strParamData.equals("")) {
					logger.error("데이터 암호화 실패 [" + strParamData + "]");
					throw (new Exception("null crypt data"));
				}				

				// 암호화된 실제 전송 전문 생성
				tempParam = null;
				tempParam = new StringBuffer();
				tempParam.append(strPacketType).append(SEPARAOTR);

				// 전송 일시 "yyyyMMddHHmmss"
				tempParam
					.append(new SimpleDateFormat("yyyyMMddHHmmss")
					.format(new Date()))
					.append(SEPARAOTR);

				// 주문번호
				tempParam.append("ON");
				tempParam.append(SEPARAOTR);
				
				// 몰인증-예비
				tempParam.append(String.format("%04d", 1)).append(SEPARAOTR);

				// 몰인증-예비
				tempParam.append(String.format("%04d", 2))
					.append(SEPARAOTR);

				// 가맹점번호
				tempParam.append(this.getMerchantId()).append(SEPARAOTR);

				// 위에서 만들어진 넷값
				tempParam.append(strParamData);

				tempPacket = tempParam.toString();
				rtn = String.format("%04d", tempPacket.length()) + tempPacket;
				logger.debug("전송 전문 [" + rtn + "]");			
			}
		} catch (Exception e) {
			rtn = null;
			logger.fatal("전송 전문 생성 실패", e);
			if (this.isPrintError()) e.printStackTrace();
		} finally {
			tempParam = null;
			crypt = null;
			strPacketType = null;
			strParamData = null;
		}
		
		return rtn;
	}
	
	/**
	 * HMSocket 클래스의 send 메소드로 packet 을 전송하여 전송 결과 전문을 리턴받음
	 *
	 * @param packet WebPG 규격에 맞게 생성된 send 전문
	 * @return WebPG 규격에 맞게 전송된 결과 전문
	 */
	protected String SendSocket(String packet) {
		String rtn = "";
		
		HMSocket pg = null;
		
		pg = new HMSocket();
		pg.setPrintError(this.isPrintError());
		pg.setServerCharSet(this.getServerCharSet());
		pg.setServerIP(this.getServerIP());
		pg.setServerPort(this.getServerPort());
		
		rtn = pg.Send(packet);
		
		return rtn;
	}
		

	@Override
	public String getServerIP() {
		return ServerIP;
	}

	@Override
	public void setServerIP(String serverIP) {
		ServerIP = serverIP;
	}

	@Override
	public int getServerPort() {
		return ServerPort;
	}

	@Override
	public void setServerPort(int serverPort) {
		ServerPort = serverPort;
	}

	@Override
	public String getServerCharSet() {
		return ServerCharSet;
	}
	
}

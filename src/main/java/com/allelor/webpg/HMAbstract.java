/*
 * Holds the settings shared by every WebPG message object: the field separator, success code,
 * print-error flag, character set, cipher type, key and IV, merchant id and two reserved strings.
 * The three nested enums turn each constant into its fixed code through an overridden toString.
 * Subclasses read the protected fields directly and call GetMyCrypt and GetEncodeString. Key and
 * IV have only setters, so they must be set before any call that builds a cipher.
 */
package com.allelor.webpg;

import com.allelor.webpg.crypt.HMICrypt;
import com.allelor.webpg.crypt.HMPlain;
import com.allelor.webpg.crypt.HMTripleDes;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 모든 메시지 관련 기본 설정 및 공통 메소드 정의
 *
 */
public abstract class HMAbstract {
	
	/**
	 * The logger is keyed to the runtime class, so entries logged here appear under the concrete
	 * subclass's name.
	 */
	private Logger logger = LogManager.getLogger(this.getClass());
	
	/**
	 * A per-instance field delimiter; a subclass may change it on one instance without affecting
	 * others.
	 */
	protected String SEPARAOTR = "^";
	/**
	 * Static, so one value is shared by every instance and subclass.
	 */
	protected static String SUCCESSCODE = "P000";
	protected boolean PrintError = false;
	protected String CharSet = "UTF-8";
	protected HMICrypt.CryptType CryptType = HMICrypt.CryptType.TDES;
	/**
	 * Empty until setCryptKey is called; the same holds for the IV.
	 */
	protected String CryptKey = "";
	protected String CryptIv = "";
	
	private String MerchantId = "";
	private String Reserved01 = "";
	private String Reserved02 = "";
	
	/**
	 * 사용가능 전문 종류 enum type
	 *
	 */
	public static enum HMDocType {
		/**
		 * Each constant overrides toString to return its code, while name() still gives the Java
		 * constant name.
		 */
		WebCheckCash {
			@Override
			public String toString() {
				return "wcheck";
			}
		},
		
		WebCheckCashResult {
			@Override
			public String toString() {
				return "wcheckr";
			}
		},		
		
		CheckCash {
			@Override
			public String toString() {
				return "7110";
			}
		},
		CheckCashResult {
			@Override
			public String toString() {
				return "7111";
			}
		},	
		PaymentCash {
			@Override
			public String toString() {
				return "7120";
			}
		},
		PaymentCashResult {
			@Override
			public String toString() {
				return "7121";
			}
		},
		ChargeCash {
			@Override
			public String toString() {
				return "7130";
			}
		},
		ChargeCashResult {
			@Override
			public String toString() {
				return "7131";
			}
		},
		PaymentCancel {
			@Override
			public String toString() {
				return "7150";
			}
		},
		PaymentCancelResult {
			@Override
			public String toString() {
				return "7151";
			}
		},
		PaymentNetCancel {
			@Override
			public String toString() {
				return "7160";
			}
		},
		PaymentNetCancelResult {
			@Override
			public String toString() {
				return "7161";
			}
		},
		PaymentStatus {
			@Override
			public String toString() {
				return "7170";
			}
		},
		PaymentStatusResult {
			@Override
			public String toString() {
				return "7171";
			}
		},		
	}
		
	/**
	 * 사용가능 차지 종류 enum type
	 *
	 */
	public static enum HMChargeKind {
		Barcode {
			@Override
			public String toString() {
				return "G1";
			}
		},
		Pin {
			@Override
			public String toString() {
				return "G2";
			}
		},		
	}	
	
	/**
	 * 사용가능 승인취소 종류 enum type
	 *
	 */
	public static enum HMAplType {
		Approval {
			@Override
			public String toString() {
				return "O1";
			}
		},
		AllCancel {
			@Override
			public String toString() {
				return "D1";
			}
		},	
		PartCancel {
			@Override
			public String toString() {
				return "D2";
			}
		}
	}	
	
	/**
	 * 입력데이터 암호화 객체 리턴
	 * 
	 * @param type 사용할 암호화 타입
	 * @return 암호화 객체
	 */
	protected HMICrypt GetMyCrypt(HMICrypt.CryptType type) {
		HMICrypt rtn = null;
		
		// Only TDES selects HMTripleDes, and any other type falls back to HMPlain; a null type
		// throws NullPointerException here.
		if (type.equals(HMICrypt.CryptType.TDES)) {
			rtn = new HMTripleDes();
		} else {
			rtn = new HMPlain();
		}
		
		return rtn;
	}	
	
	/**
	 * 지정한 캐릭터 셋의 바이트로 변환한 문자열의 첫 줄을 다시 읽어 리턴
	 * 변환 중 오류가 발생하면 null 리턴
	 */
	protected String GetEncodeString(String data, String charSet) {
		String rtn = null;
		
		InputStream is = null;
		BufferedReader br = null;
		try {
			is = new ByteArrayInputStream(data.getBytes(charSet));
			// InputStreamReader is built without a charset, so the bytes encoded with charSet are
			// decoded with the platform default charset.
			br = new BufferedReader(new InputStreamReader(is));
			// Returns the text up to the first line terminator; for empty data readLine returns
			// null.
			rtn = br.readLine();
		} catch (Exception e) {
			// An unknown charset, null data or a read error is swallowed here, so the method
			// returns null.
			;
		} finally {
			try { if (is != null) is.close(); } catch (IOException e) {
				logger.warn("InputStream 객체 해제 오류", e);
				if (isPrintError()) e.printStackTrace();
			} finally { is = null; }
			// Closing br also closes the stream again; a second close of a ByteArrayInputStream
			// has no effect.
			try { if (br != null) br.close(); } catch (IOException e) {
				logger.warn("BufferedReader 객체 해제 오류", e);
				if (isPrintError()) e.printStackTrace();
			} finally { br = null; }
		}		
		return rtn;
	}

	/**
	 * When true, caught exceptions are printed to standard error as well as logged.
	 */
	public boolean isPrintError() {
		return PrintError;
	}

	public void setPrintError(boolean printError) {
		this.PrintError = printError;
	}

	public String getCharSet() {
		return CharSet;
	}

	public void setCharSet(String charSet) {
		this.CharSet = charSet;
	}

	public HMICrypt.CryptType getCryptType() {
		return CryptType;
	}

	public void setCryptType(HMICrypt.CryptType cryptType) {
		CryptType = cryptType;
	}

	public void setCryptKey(String cryptKey) {
		CryptKey = cryptKey;
	}


	public void setCryptIv(String cryptIv) {
		CryptIv = cryptIv;
	}


	public String getMerchantId() {
		return MerchantId;
	}

	public void setMerchantId(String merchantId) {
		MerchantId = merchantId;
	}

	public String getReserved01() {
		return Reserved01;
	}

	public void setReserved01(String reserved01) {
		Reserved01 = reserved01;
	}

	public String getReserved02() {
		return Reserved02;
	}

	public void setReserved02(String reserved02) {
		Reserved02 = reserved02;
	}

}

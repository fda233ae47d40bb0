/*
 * Triple DES in CBC mode with PKCS5 padding over strings. Each Encrypt or Decrypt call first
 * rebuilds the key and IV from the current strings via Init, then runs the Cipher and converts
 * between bytes and Base64 text with HMBase64Utils. Every failure is logged and returned as null.
 */
package com.allelor.webpg.crypt;

import com.allelor.webpg.util.HMBase64Utils;

import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class HMTripleDes extends HMAbstractCrypt {
	
	private Logger logger = LogManager.getLogger(this.getClass());
	private String ALGORITHM = "DESede";
	private String ALGORITHM_STRING = ALGORITHM + "/CBC/PKCS5Padding";
	private String CHARSET = "UTF8";
	private byte[] bKey = null;
	private byte[] bIv = null;
	
	SecretKey secKey = null;
	IvParameterSpec ivSpec = null;
	
	public HMTripleDes() {
	}
	
	private boolean Init(){
		boolean rtn = false;
		KeySpec keySpec = null;
		SecretKeyFactory keyFactory = null;
		try{
			// Lengths count UTF-8 bytes, not characters. DESedeKeySpec needs at least 24 bytes and
			// uses only the first 24, so a 20-byte key makes Init return false.
			bKey = key.getBytes(CHARSET);            
	        bIv = iv.getBytes(CHARSET);
            keySpec = new DESedeKeySpec(bKey);
            keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
            secKey = keyFactory.generateSecret(keySpec);
            ivSpec = new IvParameterSpec(bIv);
            rtn = true;
		}catch(Exception e){
			rtn = false;
			logger.fatal("암호 객체 초기화 실패",e);
			if(isPrintError()){
				e.printStackTrace();
			}
		}finally{
			keySpec = null;
			keyFactory = null;
		}
		return rtn;
	}
	
	@Override
	public String Encrypt(String data){
		String rtn = null;
		byte[] bData = null;
		Cipher cipher = null;
		byte[] bRtn = null;
		// Init runs on every call, so a later setKey or setIv takes effect on the next call; if
		// Init fails, the try is skipped and null is returned.
		if(Init()){
			try{
				bData = data.getBytes(CHARSET);
				cipher = Cipher.getInstance(ALGORITHM_STRING);
				// CBC needs an 8-byte IV, so any other length makes init throw, and the result is
				// null.
				cipher.init(Cipher.ENCRYPT_MODE, secKey, ivSpec);  
				// Padding rounds up to the 8-byte block and always adds at least one byte: 13
				// input bytes give 16, and 16 give 24.
				bRtn = cipher.doFinal(bData);
				rtn = HMBase64Utils.base64Encode(bRtn); 
			}catch(Exception e ){
				rtn = null;
				logger.fatal("암호화 실패",e);
				if(isPrintError()){
					e.printStackTrace();
				}
			}finally{
				bData = null;
				cipher = null;
				bRtn = null;
			}
		}
		return rtn;
	}
	
	@Override
	public String Decrypt(String data){
		String rtn = null;
		byte[] bData = null;
		Cipher cipher = null;
		byte[] bRtn = null;
		if(Init()){
			try{
				bData = HMBase64Utils.base64Decode(data);
				cipher = Cipher.getInstance(ALGORITHM_STRING);
				cipher.init(Cipher.DECRYPT_MODE, secKey, ivSpec);
				// A wrong key or altered input typically fails the padding check here, which
				// yields null.
				bRtn = cipher.doFinal(bData); 
				rtn = new String(bRtn, CHARSET);	
			}catch(Exception e){
				rtn = null;
				logger.fatal("복호화 실패",e);
				if(isPrintError()){
					e.printStackTrace();
				}
			}finally{
				bData = null;
				cipher = null;
				bRtn = null;
			}
		}
		return rtn;
	}
}

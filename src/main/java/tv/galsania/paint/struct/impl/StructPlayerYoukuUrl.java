package tv.galsania.paint.struct.impl;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import tv.galsania.paint.net.ApiUrls;
import tv.galsania.paint.struct.base.StructBase;

/**
 * Builds a signed request and keeps the returned text in mUrl. setParameters() must come before
 * request().
 */
public class StructPlayerYoukuUrl extends StructBase {

	private String mVid;
	private String mSourceVid;
	private long mIp;
	private String mEp;
	public String mUrl;

	@Override
	protected Class<?> getBeanClass() {
		return null;
	}

	@Override
	protected Object parseJson(String jsonStr) {
		// Strips the first and last characters. A body of 2 characters or fewer gives null.
		jsonStr = jsonStr.length() > 2 ? jsonStr.substring(1,
				jsonStr.length() - 1) : null;
		if (jsonStr != null) {
			// Undoes escaped slashes: `"a\/b"` becomes a/b.
			jsonStr = jsonStr.replaceAll("\\\\/", "/");
		}
		return jsonStr;
	}

	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	private static String getFormattedText(byte[] bytes) {
		int len = bytes.length;
		StringBuilder buf = new StringBuilder(len * 2);
		// 把密文转换成十六进制的字符串形式
		for (int j = 0; j < len; j++) {
			// The mask is needed because >> keeps the sign: byte 0xAB is -85, -85 >> 4 is -6, and
			// -6 & 0x0f is 10, which gives 'a'.
			buf.append(HEX_DIGITS[(bytes[j] >> 4) & 0x0f]);
			buf.append(HEX_DIGITS[bytes[j] & 0x0f]);
		}
		return buf.toString();
	}

	private String getSha1(String str) {
		String ret = null;
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
			// The string is encoded with the platform default charset. The 20-byte digest becomes
			// 40 lowercase hex characters.
			messageDigest.update(str.getBytes());
			ret = getFormattedText(messageDigest.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// This is null if SHA-1 is unavailable.
		return ret;
	}

	@Override
	protected String getRequestUrl() {
		long time = System.currentTimeMillis();
		// Milliseconds. The same ts goes into both the signature and the URL, so they must come
		// from this one call.
		String ts = String.valueOf(time);
		String upperSourceVid = mSourceVid.toUpperCase();
		String lowerSourceVid = mSourceVid.toLowerCase();
		String sid = "video.example";
		final String signKey = "YOUR_SIGN_KEY";
		String fixKey = "__" + signKey + "__" + sid + "__";
		// Upper-case source id, then the fixed part, then ts, then the lower-case source id, all
		// joined by "__".
		String key = upperSourceVid + fixKey + ts + "__" + lowerSourceVid;
		String sign = getSha1(key);
		sign=URLEncoder.encode(sign);
		return ApiUrls.getYoukuUrl(mVid, mSourceVid, mIp, URLEncoder.encode(mEp), ts, sign);
	}

	@Override
	protected void onGetBean(Object objBean) {
		mUrl = (String) objBean;
	}

	public void setParameters(String vid, String sourceVid, long ip, String ep) {
		mVid = vid;
		mSourceVid = sourceVid;
		mIp = ip;
		mEp = ep;
	}

}

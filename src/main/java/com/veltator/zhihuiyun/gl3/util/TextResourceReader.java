/*
 * Loads a raw Android resource as text, reading it line by line and joining the lines with newline
 * characters.
 */
package com.veltator.zhihuiyun.gl3.util;

import android.content.Context;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class TextResourceReader {
	
	public static String readTextFileFromResource(Context context, int resourceId){
		StringBuilder body = new StringBuilder();
		try {
			InputStream inputStream = context.getResources().openRawResource(resourceId);
			// Decodes bytes with the platform default charset.
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream);

			BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

			String nextLine;

			while ((nextLine = bufferedReader.readLine()) != null) {
				body.append(nextLine);
				// readLine strips any terminator, so every line, including the last, gets a single
				// \n; an empty resource returns an empty string.
				body.append("\n");
			}
			
		} catch (IOException e) {
			// A read failure is only printed; whatever text was read so far is returned.
			e.printStackTrace();
		}catch(Resources.NotFoundException is){
			// A bad id becomes an unchecked exception carrying that id.
			throw new RuntimeException("Resource not found: " + resourceId,is);
		}
		return body.toString();
	}

}

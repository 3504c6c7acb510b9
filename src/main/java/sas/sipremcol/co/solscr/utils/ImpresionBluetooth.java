/*
 * Builds byte sequences and padded text for a Bluetooth receipt printer. getByteString prefixes
 * text with bold, font and size commands. getBytesBitmap optionally rotates a bitmap, scales it to
 * a width that is a multiple of eight, and hands it to the Other helpers to produce print bytes.
 * centrarTexto and formatearTexto adjust line layout before text is converted. The nested rotation
 * class reuses Glide's BitmapTransformation shape only for its transform method.
 */
package sas.sipremcol.co.solscr.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import zj.com.customize.sdk.Other;

public class ImpresionBluetooth {

	/**
	 * Print widths in dots for the two paper sizes; MODE_PRINT_IMG is passed through to
	 * eachLinePixToCmd.
	 */
	public final static int ANCHO_IMG_58_MM = 384,
		MODE_PRINT_IMG = 0x00, ANCHO_IMG_80_MM = 600;

	public final static int TAMANO_NIVEL_1 =0, TAMANO_NIVEL_2 = 1, TAMANO_NIVEL_3 = 2, TAMANO_NIVEL_4 = 3;
	private static final String TAG = "ImpresionBlue";
	/**
	 * Characters per line for each TAMANO_NIVEL, used only to compute the centering padding.
	 */
	private static final int LIMITE_CARACTERES_POR_LINEA_TAM_1 = 32;
	private static final int LIMITE_CARACTERES_POR_LINEA_TAM_2 = 16;
	private static final int LIMITE_CARACTERES_POR_LINEA_TAM_3 = 10;
	private static final int LIMITE_CARACTERES_POR_LINEA_TAM_4 = 8;

	public static final int CON_NEGRITA = 1, SIN_NEGRITA = 0, FUENTE_GRANDE = 0, FUENTE_PEQUENA = 1;

	/**
	 *
	 * @param value cadena convertir en array de bytes para enviar a la impresora por bluetooth
	 * @param fontSize tamaño de la fuente del texto por imprimir, mayor numero mas grande la fuente
	 * @param fontType tipo de fuente: FUENTE_GRANDE, FUENTE_PEQUEÑA
	 * @param negrita 1 con negrita, 0 sin negrita
	 */
	public static byte[] getByteString (String value, int negrita, int fontType, int fontSize) {
		byte[] bytesValue = null;
		try {
			// ISO-8859-1 keeps one byte per character for Latin accents such as "ñ"; characters
			// outside that charset are replaced by '?'.
			bytesValue = value.getBytes("iso-8859-1");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// Returns null if the charset is unavailable, so callers must handle a null array.
			return bytesValue;
		}

		byte[] fontBytes = new byte[]{0, 1, 2, 3}, multiplier = new byte[]{0, 16, 32, 48};
		// Nine command bytes precede the text: three for bold, three for font and three for size.
		byte[] cmd = new byte[9 + bytesValue.length];

		cmd[0] = 0x1B;//set neg
		cmd[1] = 0x45;

		cmd[2] = (byte) negrita;

		cmd[3] = 0x1B;//set size
		cmd[4] = 0x4d;
		cmd[5] = (byte) fontType;//small 9x17	large 12x24

		//Set fontsize multiplier 1-8, 16-128
		cmd[6] = 0x1D;
		cmd[7] = 0x21;
		// fontSize must be 0 to 3, or the lookup throws ArrayIndexOutOfBoundsException; for
		// example, fontSize 2 gives 2 + 32 = 34.
		cmd[8] = (byte) (fontBytes[fontSize] + multiplier[fontSize]);

		System.arraycopy(bytesValue, 0, cmd, 9, bytesValue.length);
		return cmd;
	}

	public static byte[] getBytesBitmap(Bitmap bitmap, int anchoImgMM, int modePrint, int rotacionGrados, Context context) {
		int widthBy8, heightBy8;
		Bitmap resBmp;

		// Only positive angles rotate; zero or a negative angle uses the bitmap as is.
		if (rotacionGrados > 0) {
			TransformacionRotarBitmap transformacion = new TransformacionRotarBitmap(context, rotacionGrados) {
				@Override
				public void updateDiskCacheKey(final MessageDigest messageDigest) {
				}
			};
			// The shown transform ignores the pool and the target sizes, so null and zeros are
			// accepted here.
			resBmp = transformacion.transform(null, bitmap, 0, 0);
		} else {
			resBmp = bitmap;
		}

		// Rounds the target width up to a multiple of eight, e.g. 385 becomes 392, while 384 and
		// 600 stay unchanged.
		widthBy8 = ((anchoImgMM + 7) / 8) * 8;
		// Height keeps the aspect ratio and is also rounded up to a multiple of eight; e.g. an
		// 800-wide, 600-high bitmap at width 384 gives 600*384/800 = 288.
		heightBy8 = (resBmp.getHeight() * widthBy8 / resBmp.getWidth() + 7) / 8 * 8;

		// Resizing is skipped when the width already matches, even if the height is not a multiple
		// of eight.
		if (resBmp.getWidth() != widthBy8) {
			bitmap = Other.resizeImage(resBmp, widthBy8, heightBy8);
		} else
			bitmap = resBmp;

		return Other.eachLinePixToCmd(Other.thresholdToBWPic(Other.toGrayscale(bitmap)), widthBy8, modePrint);
	}

	public static String centrarTexto(String value, int tamanoNivel) {
		switch (tamanoNivel) {
			case TAMANO_NIVEL_1:
				return llenarConEspaciosParaCentrar(value, LIMITE_CARACTERES_POR_LINEA_TAM_1);
			case TAMANO_NIVEL_2:
				return llenarConEspaciosParaCentrar(value, LIMITE_CARACTERES_POR_LINEA_TAM_2);
			case TAMANO_NIVEL_3:
				return llenarConEspaciosParaCentrar(value, LIMITE_CARACTERES_POR_LINEA_TAM_3);
			case TAMANO_NIVEL_4:
				return llenarConEspaciosParaCentrar(value, LIMITE_CARACTERES_POR_LINEA_TAM_4);
		}
		// An unknown size level yields an empty string, which drops the text.
		return "";
	}

	private static String llenarConEspaciosParaCentrar(String value, int limiteDeCaracteres) {
		/** texto de tamaño 4: el limite por linea es de 8 caracteres, según el
		 * tamaño de letra el limite de caracteres por linea varia
		 * */
		if (value.length() < limiteDeCaracteres) {
			// Pads with half the free space, e.g. "HOLA" at limit 8 gets 4 - 2 = 2 spaces. Only
			// strings shorter than the limit are padded and gain a newline; others come back
			// unchanged with no newline.
			int total = (limiteDeCaracteres / 2) - (value.length() / 2);
			for (int i = 0; i < total; i++) {
				value = " " + value;
			}
			value += "\n";
		}
		return value;
	}

	/**
	 * Analiza si la cadena pasada por parametro tiene palabras cortadas cada 42 caracteres: si el siguiente
	 * caracter esta en blanco lo elimina, y si hay una palabra cortada pone un salto de linea en el espacio anterior,
	 * para evitar que la palabra se quede cortada al imprimir
	 * @param dato
	 */
	public static String formatearTexto(String dato) {
		final StringBuilder stringBuilder = new StringBuilder(dato);

		for (int i = 0; i < stringBuilder.length(); i++) {
			// Looks at the last character of each 42-character line (indexes 41, 83, ...), only
			// when a next character exists and the current one is not a space. Deleting a space
			// shifts all later text left by one.
			if (i >= 41 && (i+1) % 42 == 0 && i + 1 < stringBuilder.length() && stringBuilder.charAt(i) != ' ') {
				Log.v(TAG, "Caracter " + stringBuilder.charAt(i) + ", pos: " + i);
				if (stringBuilder.charAt(i + 1) == ' ') {
					Log.e(TAG, " >>> Encontramos un caracter en blanco en la posicion " + (i + 1) + " en la linea " + (1 + (i / 42)));
					stringBuilder.deleteCharAt(i + 1);
				} else if (stringBuilder.charAt(i + 1) != ' ') {
					Log.e(TAG, " === Encontramos una palabra cortada en la posicion " + (i + 1) + " en la linea " + (1 + (i / 42)));

					// Walks back to the nearest space and turns it into a newline. j stops above
					// 0, so a word with no earlier space stays cut.
					for (int j = i; j > 0; j--) {
						if (stringBuilder.charAt(j) == ' ') {
							stringBuilder.replace(j, j + 1, "\n");
							break;
						}
					}
				}
			}
		}
		return stringBuilder.toString();
	}

	private static abstract class TransformacionRotarBitmap
		extends BitmapTransformation
		implements sas.sipremcol.co.solscr.utils.TransformacionRotarBitmap {
		private float anguloRotar;

		/**
		 * The context argument is not used.
		 */
		public TransformacionRotarBitmap(Context context, float anguloRotar) {
			this.anguloRotar = anguloRotar;
		}

		@Override protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
			Matrix matriz = new Matrix();
			matriz.postRotate(anguloRotar);
			return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matriz, true);
		}

		@Override public String getId() {
			// Gives one identifier per angle, e.g. "rotar90.0".
			return "rotar" + anguloRotar; //cadena para cada angulo
		}
	}
}

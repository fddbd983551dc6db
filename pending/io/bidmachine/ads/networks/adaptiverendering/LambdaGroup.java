/*
 * Bundles many small callback implementations into one final class, where the number fixed at
 * construction picks which branch each interface method runs. Message suppliers, casts, object
 * release and lifecycle steps, extractor constructor lookup, ID3 frame filtering, bitmap decoding
 * and cache-key building all run through instances of this one type. A caller must construct it
 * with the number its consuming interface expects. Methods that the chosen number does not list
 * fall to their default branch or do nothing. No state beyond that number is held.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.SurfaceView;

import io.bidmachine.Executable;
import io.bidmachine.Function;
import io.bidmachine.ImageDataImpl;
import io.bidmachine.LabelData;
import io.bidmachine.PrivacySheetData;
import io.bidmachine.core.ThreadUtils;
import io.bidmachine.media3.common.ParserException;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.gBoUM7gSj8_2;
import io.bidmachine.media3.common.util.qTwBpuzIKM_2;
import io.bidmachine.media3.common.zvwDlZsagO_2;
import io.bidmachine.media3.datasource.BitmapUtil;
import io.bidmachine.media3.datasource.DataSpec;
import io.bidmachine.media3.datasource.cache.CacheKeyFactory;
import io.bidmachine.media3.exoplayer.drm.DrmSessionManager;
import io.bidmachine.media3.exoplayer.image.BitmapFactoryImageDecoder;
import io.bidmachine.media3.exoplayer.image.ImageDecoderException;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelector;
import io.bidmachine.media3.extractor.DefaultExtractorsFactory;
import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder;
import io.bidmachine.nativead.NativeAdHolder;
import io.bidmachine.rendering.internal.controller.AdPhaseController;
import io.bidmachine.rendering.internal.view.RenderingView;
import io.bidmachine.util.SafeConsumer;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Shared implementation of several callback interfaces; the behaviour is selected by {@code variant}.
 */
public final class LambdaGroup
	implements AdaptivePlayer.Provider, Function, zvwDlZsagO_2, qTwBpuzIKM_2.BMLrEylDuE_2, CacheKeyFactory, qTwBpuzIKM_2.kiQQg1AYYq_2, DrmSessionManager.DrmSessionReference, BitmapFactoryImageDecoder.BitmapDecoder, TrackSelector.kiQQg1AYYq_2, TrackSelector.BMLrEylDuE_2, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Id3Decoder.FramePredicate, Executable, SafeConsumer {

	/**
	 * Set once in the constructor and never changed; every switch below reads it, and numbers a
	 * switch does not list take that switch's default branch.
	 */
	public final int variant;

	public LambdaGroup(int i) {
		this.variant = i;
	}

	/**
	 * Variants 0 to 5 and 9 return fixed diagnostic messages; any other number returns the current
	 * calendar year as a boxed Integer.
	 */
	@Override
	public Object get() {
		switch (this.variant) {
			case 0:
				return "ResourceSource don't found. Set one of: html, xml";
			case 1:
				return "ResourceSource don't found. Set one of: base64, url, payload";
			case 2:
				return "BrokenCreativeDetector algorithms is empty";
			case 3:
				return "Not all BrokenCreativeDetector algorithms were applied, check if the algorithms are specified correctly";
			case 4:
				return "PlaceholderSource don't found. Set one of: name, color, gradient";
			case 5:
				return "ColorSource don't found. Can't parse context color";
			case 9:
				final Handler handler = ThreadUtils.mainHandler;
				return "Manifest permission not found: android.permission.ACCESS_NETWORK_STATE. Check the integration.";
			default:
				final Handler handler2 = ThreadUtils.mainHandler;
				Calendar instance;
				// Each fallback narrows the request, from the default locale and zone to the US
				// locale and then to GMT with the US locale, so a failure building the default
				// calendar still yields a year.
				try {
					instance = Calendar.getInstance();
				}
				catch (Throwable t) {
					try {
						instance = Calendar.getInstance(Locale.US);
					}
					catch (Throwable t2) {
						instance = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.US);
					}
				}
				// Field 1 is Calendar.YEAR; the int is autoboxed for the Object return type.
				return instance.get(1);
		}
	}

	// Loads the optional FLAC and MIDI extractors by reflection
	@Override
	public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		switch (this.variant) {
			// Resolves the FLAC constructor taking one int only when the library's static
			// isAvailable() returns true; otherwise null tells the caller FLAC is absent.
			case 20: {
				int[] ignored = DefaultExtractorsFactory.TrSeUJQu3o;
				return Boolean.TRUE.equals(Class.forName("io.bidmachine.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke((Object)null, new Object[0])) ? Class.forName("io.bidmachine.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE) : null;
			}
			// All other variants resolve the MIDI extractor's no-argument constructor with no
			// availability check, so a missing class surfaces as ClassNotFoundException.
			default: {
				int[] ignored = DefaultExtractorsFactory.TrSeUJQu3o;
				return Class.forName("io.bidmachine.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
			}
		}
	}

	/**
	 * Ignores the variant and builds a fresh DefaultTrackSelector from the given context on every
	 * call.
	 */
	@Override
	public TrackSelector createTrackSelector(Context context) {
		return new DefaultTrackSelector(context);
	}

	/**
	 * Variants 6 and 7 only cast the input, so a wrong type throws ClassCastException; every other
	 * variant returns toString(), which throws NullPointerException on null input.
	 */
	@Override
	public Object apply(final Object o) {
		switch (this.variant) {
			case 6: {
				return (LabelData)o;
			}
			case 7: {
				return (PrivacySheetData)o;
			}
			default: {
				return o.toString();
			}
		}
	}

	/**
	 * Variant 22 rejects every frame; all others accept only the two frame ids tested below.
	 */
	@Override
	public boolean evaluate(int majorVersion, final int id0, final int id1, final int id2, final int id3) {
		boolean matches = false;
		switch (this.variant) {
			case 22: {
				break;
			}

			// With majorVersion 2 only the first three ids are compared, so any id3 passes; other
			// versions must match all four.
			default: {
				// COMM or MLLT frame; with major version 2 the fourth id character is not compared
				if (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
						|| id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)) {
					matches = true;
				}
				break;
			}
		}
		return matches;
	}

	/**
	 * Each variant casts its argument to the type it acts on and makes one call, so an argument of
	 * the wrong type throws ClassCastException.
	 */
	@Override
	public void execute(final Object o) {
		switch (this.variant) {
			case 24: {
				((ImageDataImpl)o).destroy();
				break;
			}
			case 25: {
				((NativeAdHolder)o).release();
				break;
			}
			case 26: {
				((AdPhaseController)o).prepare();
				break;
			}
			case 27: {
				((AdPhaseController)o).start();
				break;
			}
			case 28: {
				((RenderingView)o).destroy();
				break;
			}
			// Any variant not listed above un-hides an AdPhaseController.
			default: {
				((AdPhaseController)o).setHidden(false);
				break;
			}
		}
	}

	/**
	 * Empty for every variant, so these calls have no effect.
	 */
	@Override
	public void HnxtHRTkea(final Object o, final gBoUM7gSj8_2 flags) {
	}

	/**
	 * Ignores the variant and delegates to BitmapUtil with null options and -1; a parse failure is
	 * rethrown with both the buffer length and the requested length in the message.
	 */
	@Override
	public Bitmap decode(final byte[] data, final int length) throws ImageDecoderException {
		try {
			return BitmapUtil.decode(data, length, null, -1);
		}
		catch (ParserException e) {
			throw new ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = " + data.length + ", input length = " + length + ")", e);
		}
		catch (IOException e) {
			throw new ImageDecoderException(e);
		}
	}

	/**
	 * An explicit key wins; otherwise the URI string is used, so two specs with the same URI and
	 * no key share one cache entry.
	 */
	@Override
	public String buildCacheKey(final DataSpec dataSpec) {
		final String key = dataSpec.key;
		if (key == null) {
			return dataSpec.uri.toString();
		}
		return key;
	}

	/**
	 * Returns null for any size.
	 */
	@Override
	public SurfaceView createSurfaceView(final int width, final int height) {
		return null;
	}

	@Override
	public void onTrackSelectionsInvalidated() {
	}

	/**
	 * No-op, as this class holds nothing to release.
	 */
	@Override
	public void release() {
	}

	/**
	 * Treats the argument as a Player.Listener for every variant and tells it the first frame was
	 * rendered.
	 */
	@Override
	public void invoke(final Object o) {
		((Player.Listener)o).onRenderedFirstFrame();
	}
}

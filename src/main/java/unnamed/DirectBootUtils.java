/*
 * Answers whether the current user is unlocked and caches a true answer in a volatile flag, so
 * later calls return at once without asking the system. Below API 24 the flag starts true, and it
 * is never reset once set.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;
import android.util.Log;

public abstract class DirectBootUtils
{
	public static UserManager userManager;
	public static volatile boolean unlockedCache = !isAtLeastNougat();

	public static boolean isAtLeastNougat()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
	}

	public static boolean isUserUnlocked(Context context)
	{
		// The unlocked fast path skips the lock; the flag is checked again under the lock so only
		// one thread queries UserManager.
		boolean cachedState = unlockedCache;
		if (cachedState) {
			return true;
		}
		synchronized (DirectBootUtils.class) {
			if (!unlockedCache) {
				int attempt = 1;
				boolean unlocked;
				// Up to two attempts; a NullPointerException drops the cached UserManager and retries
				while (true) {
					unlocked = false;
					// After two NullPointerExceptions the loop ends with false, which is returned
					// but not cached, so the next call tries again.
					if (attempt <= 2) {
						if (userManager == null) {
							userManager = context.getSystemService(UserManager.class);
						}
						UserManager manager = userManager;
						// With no UserManager service the user is taken as unlocked.
						if (manager == null) {
							unlocked = true;
							break;
						}
						try {
							// A user that is not running also counts as unlocked.
							if (manager.isUserUnlocked() || !manager.isUserRunning(android.os.Process.myUserHandle())) {
								unlocked = true;
							}
						} catch (NullPointerException e) {
							Log.w("DirectBootUtils", "Failed to check if user is unlocked.", e);
							userManager = null;
							attempt++;
							continue;
						}
					}
					if (unlocked) {
						userManager = null;
					}
					break;
				}
				if (unlocked) {
					unlockedCache = true;
				}
				return unlocked;
			}
		}
		return true;
	}
}

package app.download.csa.service;

import app.device.info.ProfileInfo;

public interface DownloadListener {
	void onPagesReady(ProfileInfo[] files, int itemId);
}

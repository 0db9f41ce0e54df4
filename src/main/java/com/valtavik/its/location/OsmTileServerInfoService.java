/*
 * Lists and registers tile files, and reports how many tiles were served and how many were
 * missing.
 */
package com.valtavik.its.location;

import java.util.Collection;

public interface OsmTileServerInfoService {

	public Collection<String> listTileFiles();
	public void addTileFile(String filePath) throws Exception;
	public long getServedTileCount();
    public long getMissingTileCount();
}

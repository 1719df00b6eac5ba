/*
 * Wraps a DAO, a page and its clips as a one-argument function whose argument is cast to a_2 and
 * passed last to a ClipsDAO call. classId 0 calls replacePageWithClips; any other value calls
 * putPageWithClips.
 */
package calverel;

import gh.a_2;

import io.moj.mobile.android.fleet.feature.calverel.data.database.ClipsDAO;

import functions.l_2;

public final class ClipsQueryFunction implements l_2 {

  public final ClipsDAO_Impl dao;

  // Selects which DAO call invoke() makes.
  public final int classId;

  public final ClipDB[] clips;

  public final ClipPageDB query;

  public ClipsQueryFunction(
      ClipsDAO_Impl dao, ClipPageDB clipPageDB, ClipDB[] clips, int classId) {
    this.classId = classId;
    this.dao = dao;
    this.query = clipPageDB;
    this.clips = clips;
  }

  @Override
  public final Object invoke(Object obj) {
    a_2 continuation = (a_2) obj;
    int i = this.classId;
    ClipDB[] clipArray = this.clips;
    ClipPageDB clipPageDB = this.query;
    ClipsDAO_Impl clipsDao = this.dao;
    switch (i) {
      case 0:
        // getClass throws a NullPointerException here if dao is null, before the DAO call runs.
        clipsDao.getClass();
        return ClipsDAO.replacePageWithClips(clipsDao, clipPageDB, clipArray, continuation);
      default:
        clipsDao.getClass();
        return ClipsDAO.putPageWithClips(clipsDao, clipPageDB, clipArray, continuation);
    }
  }
}

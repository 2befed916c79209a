/*
 * Holds three fixed tables of stage settings as nested string arrays, with no methods, so readers
 * pick a row by its index. Each row of _Data and Data has six strings: a .map file name, a .prj
 * file name and four numbers kept as text, so a reader that needs one as a number must parse it.
 * CategoryData rows hold only the two file names.
 */
package zaldenia.tr.data;

/**
 * Every member is static, so no instance is needed to reach the tables.
 */
public class StageData {
	/**
	 * _Data has 50 rows, the same count as Data, and each one names test.map and test.prj. The
	 * fifth column runs in blocks of five, "3" for rows 0 to 4 and "2" for rows 5 to 9, and this
	 * repeats to row 49. The sixth column is "200" in every row. Being final fixes only the outer
	 * array reference, so any code can still reassign a row or an element, and every reader would
	 * see that change.
	 */
	public static final String[][] _Data = {
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "3", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
		{"test.map", "test.prj", "0", "0", "2", "200"},
	};

	/**
	 * Data has 50 rows, and row n names stage files with n written as three digits. For example,
	 * Data[9] gives stage009.map and stage009.prj, with a fifth value of "2" and a sixth of "258".
	 * Only rows 0 to 4 carry "3" in the fifth column, and the rest carry "2". The third and fourth
	 * columns are "0" in every row. An index below 0 or above 49 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final String[][] Data = {
		{"stage000.map", "stage000.prj", "0", "0", "3", "480"},
		{"stage001.map", "stage001.prj", "0", "0", "3", "552"},
		{"stage002.map", "stage002.prj", "0", "0", "3", "445"},
		{"stage003.map", "stage003.prj", "0", "0", "3", "447"},
		{"stage004.map", "stage004.prj", "0", "0", "3", "447"},
		{"stage005.map", "stage005.prj", "0", "0", "2", "384"},
		{"stage006.map", "stage006.prj", "0", "0", "2", "447"},
		{"stage007.map", "stage007.prj", "0", "0", "2", "417"},
		{"stage008.map", "stage008.prj", "0", "0", "2", "449"},
		{"stage009.map", "stage009.prj", "0", "0", "2", "258"},
		{"stage010.map", "stage010.prj", "0", "0", "2", "448"},
		{"stage011.map", "stage011.prj", "0", "0", "2", "415"},
		{"stage012.map", "stage012.prj", "0", "0", "2", "447"},
		{"stage013.map", "stage013.prj", "0", "0", "2", "415"},
		{"stage014.map", "stage014.prj", "0", "0", "2", "383"},
		{"stage015.map", "stage015.prj", "0", "0", "2", "383"},
		{"stage016.map", "stage016.prj", "0", "0", "2", "287"},
		{"stage017.map", "stage017.prj", "0", "0", "2", "415"},
		{"stage018.map", "stage018.prj", "0", "0", "2", "415"},
		{"stage019.map", "stage019.prj", "0", "0", "2", "447"},
		{"stage020.map", "stage020.prj", "0", "0", "2", "415"},
		{"stage021.map", "stage021.prj", "0", "0", "2", "415"},
		{"stage022.map", "stage022.prj", "0", "0", "2", "415"},
		{"stage023.map", "stage023.prj", "0", "0", "2", "447"},
		{"stage024.map", "stage024.prj", "0", "0", "2", "543"},
		{"stage025.map", "stage025.prj", "0", "0", "2", "479"},
		{"stage026.map", "stage026.prj", "0", "0", "2", "511"},
		{"stage027.map", "stage027.prj", "0", "0", "2", "449"},
		{"stage028.map", "stage028.prj", "0", "0", "2", "511"},
		{"stage029.map", "stage029.prj", "0", "0", "2", "479"},
		{"stage030.map", "stage030.prj", "0", "0", "2", "479"},
		{"stage031.map", "stage031.prj", "0", "0", "2", "479"},
		{"stage032.map", "stage032.prj", "0", "0", "2", "479"},
		{"stage033.map", "stage033.prj", "0", "0", "2", "447"},
		{"stage034.map", "stage034.prj", "0", "0", "2", "479"},
		{"stage035.map", "stage035.prj", "0", "0", "2", "479"},
		{"stage036.map", "stage036.prj", "0", "0", "2", "479"},
		{"stage037.map", "stage037.prj", "0", "0", "2", "381"},
		{"stage038.map", "stage038.prj", "0", "0", "2", "415"},
		{"stage039.map", "stage039.prj", "0", "0", "2", "415"},
		{"stage040.map", "stage040.prj", "0", "0", "2", "479"},
		{"stage041.map", "stage041.prj", "0", "0", "2", "479"},
		{"stage042.map", "stage042.prj", "0", "0", "2", "479"},
		{"stage043.map", "stage043.prj", "0", "0", "2", "479"},
		{"stage044.map", "stage044.prj", "0", "0", "2", "479"},
		{"stage045.map", "stage045.prj", "0", "0", "2", "479"},
		{"stage046.map", "stage046.prj", "0", "0", "2", "479"},
		{"stage047.map", "stage047.prj", "0", "0", "2", "479"},
		{"stage048.map", "stage048.prj", "0", "0", "2", "479"},
		{"stage049.map", "stage049.prj", "0", "0", "2", "479"},
	};

	/**
	 * CategoryData has seven rows, each naming stgsel01.map and stgsel01.prj, so every index from
	 * 0 to 6 resolves to the same pair of files.
	 */
	public static final String[][] CategoryData = {
		{"stgsel01.map", "stgsel01.prj"},
		{"stgsel01.map", "stgsel01.prj"},
		{"stgsel01.map", "stgsel01.prj"},
		{"stgsel01.map", "stgsel01.prj"},
		{"stgsel01.map", "stgsel01.prj"},
		{"stgsel01.map", "stgsel01.prj"},
		{"stgsel01.map", "stgsel01.prj"},
	};
}

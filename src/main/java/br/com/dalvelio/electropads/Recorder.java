/*
 * Collects timestamped pad events while recording is on, and saves and reads them as text files.
 * addEvent stamps each event with elapsed, which RecordTimer advances. stop writes the header and
 * events to a new numbered file. load replaces the events with a file's lines and switches the
 * group kits to match the file's first line. Every file access goes through folder(), which
 * creates the directory when needed.
 */
package br.com.dalvelio.electropads;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Records the pad events of a session ("time;group;pad;function" lines after a header of the
 * groups' kits) and keeps the saved records as files in the app's "records" folder.
 */
public class Recorder {
	/**
	 * Each new Recorder overwrites this, so it points at the last one constructed.
	 */
	static Recorder instance;

	final ElectroPadsActivity activity;
	String header = "";
	boolean recording;
	boolean timerRunning;
	/**
	 * Milliseconds since recording began; RecordTimer advances it only while recording is true.
	 */
	long elapsed;
	List<String> events = new ArrayList<String>();

	Recorder(ElectroPadsActivity activity) {
		this.activity = activity;
		instance = this;
	}

	File folder() {
		File folder = new File(activity.getFilesDir(), "records");
		// The mkdirs result is ignored; it is false when the folder already exists, which is the
		// usual case.
		folder.mkdirs();
		return folder;
	}

	void addEvent(int group, int pad, int function) {
		// Events are dropped unless recording is on; group 2, pad 5, function 1 at 1500 ms is
		// stored as "1500;2;5;1".
		if (recording) events.add(elapsed + ";" + group + ";" + pad + ";" + function);
	}

	void resetEvents(List<String> events) {
		events.clear();
	}

	/** Ends a recording and saves it as the next "Record N". */
	void stop() {
		if (!recording) return;
		recording = false;
		// An empty take writes no file, but recording still ends.
		if (events.isEmpty()) return;
		String[] records = getRecords();
		// The number starts at the record count plus one and steps past taken names. For example,
		// with Record 1 and Record 3 saved it tries 3, finds it taken, and saves Record 4.
		int number = records.length + 1;
		while (new File(folder(), "Record " + number + ".txt").exists()) number++;
		try (FileWriter out = new FileWriter(new File(folder(), "Record " + number + ".txt"))) {
			out.write(header);
			for (String event : events) out.write(event + "\n");
		} catch (IOException e) {
		}
	}

	/** The names of the saved records, sorted. */
	String[] getRecords() {
		List<String> names = new ArrayList<String>();
		String[] files = folder().list();
		// list() returns null when the folder can't be read, which counts as no records.
		for (String file : files == null ? new String[0] : files) {
			if (file.endsWith(".txt")) names.add(file.substring(0, file.length() - 4));
		}
		String[] sorted = names.toArray(new String[0]);
		// The sort is by string, so "Record 10" comes before "Record 2".
		Arrays.sort(sorted);
		return sorted;
	}

	/** Loads a record's events to be played, and gives each group the kit it was recorded with. */
	void load(String name) throws IOException {
		List<String> loaded = new ArrayList<String>();
		String kits;
		// The whole file is read before events is replaced, so a failed read leaves the current
		// events untouched.
		try (BufferedReader in = new BufferedReader(new FileReader(new File(folder(), name + ".txt")))) {
			kits = in.readLine();
			for (String line = in.readLine(); line != null; line = in.readLine()) loaded.add(line);
		}
		events = loaded;
		// The first line holds one digit per group at indexes 1 to 3, and index 0 is not read. For
		// example, "0231" gives groups 1 to 3 the kits 2, 3 and 1. Only a kit that differs is
		// stored and its group reloaded.
		if (kits != null && kits.length() == 4) {
			for (int group = 1; group <= 3; group++) {
				int kit = kits.charAt(group) - '0';
				if (kit != RecordingStore.getKit(group)) {
					RecordingStore.setKit(group, kit);
					activity.controller.loadGroup(group);
				}
			}
		}
	}

	void delete(String name) {
		new File(folder(), name + ".txt").delete();
	}
}

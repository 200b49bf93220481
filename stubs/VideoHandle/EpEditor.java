// Stand-in for VideoHandle's EpEditor (not served here): each job runs the `ffmpeg` found on PATH
// on a background thread, always re-encoding to H.264 (yuv420p) + AAC. From that thread it reports
// onProgress (ffmpeg's -progress out_time against the ffprobe'd input duration), then onSuccess
// when ffmpeg exits 0 and the output file exists, else onFailure.
package VideoHandle;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EpEditor {
    public enum PTS { VIDEO, AUDIO, ALL }

    public static class OutputOption {
        public String outPath;
        /** Output size; 0 keeps the source's (merge then uses 720 x 1280). */
        public int width, height;
        /** Frames per second; 0 keeps the source's. */
        public int frameRate;
        /** Video bit rate in Mbit/s; 0 leaves it to ffmpeg. */
        public int bitRate;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /** Applies the video's filter, then draws its pictures, then scales to the option's size. */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        List<String> cmd = command("-i", video.path);
        StringBuilder graph = new StringBuilder("[0:v]" + (video.filter.isEmpty() ? "null" : video.filter) + "[v0]");
        for (int i = 1; i <= video.draws.size(); i++) {
            EpDraw d = video.draws.get(i - 1);
            cmd.addAll(Arrays.asList("-i", d.picPath));
            String scale = d.width > 0 && d.height > 0 ? "scale=" + d.width + ":" + d.height : "null";
            graph.append(";[").append(i).append(":v]").append(scale).append("[p").append(i).append("];[v")
                    .append(i - 1).append("][p").append(i).append("]overlay=").append(d.x).append(":").append(d.y)
                    .append("[v").append(i).append("]");
        }
        String size = option.width > 0 && option.height > 0 ? even(option.width) + ":" + even(option.height) : "trunc(iw/2)*2:trunc(ih/2)*2";
        graph.append(";[v").append(video.draws.size()).append("]scale=").append(size).append(",format=yuv420p[out]");
        cmd.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[out]", "-map", "0:a?"));
        run(cmd, option, durationOf(video.path), listener);
    }

    /** Joins the clips in order, each scaled and padded to the option's size; a clip without sound gets silence. */
    public static void merge(List<EpVideo> videos, OutputOption option, OnEditorListener listener) {
        int w = even(option.width > 0 ? option.width : 720), h = even(option.height > 0 ? option.height : 1280);
        String fps = option.frameRate > 0 ? ",fps=" + option.frameRate : "";
        List<String> cmd = command();
        double[] durations = new double[videos.size()];
        boolean[] audio = new boolean[videos.size()];
        boolean anyAudio = false;
        double total = 0;
        for (int i = 0; i < videos.size(); i++) {
            cmd.addAll(Arrays.asList("-i", videos.get(i).path));
            durations[i] = durationOf(videos.get(i).path);
            audio[i] = hasAudio(videos.get(i).path);
            anyAudio |= audio[i];
            total += durations[i];
        }
        StringBuilder graph = new StringBuilder(), inputs = new StringBuilder();
        for (int i = 0; i < videos.size(); i++) {
            graph.append("[").append(i).append(":v]scale=").append(w).append(":").append(h)
                    .append(":force_original_aspect_ratio=decrease,pad=").append(w).append(":").append(h)
                    .append(":(ow-iw)/2:(oh-ih)/2,setsar=1").append(fps).append(",format=yuv420p[v").append(i).append("];");
            inputs.append("[v").append(i).append("]");
            if (anyAudio) {
                graph.append(audio[i] ? "[" + i + ":a]aresample=44100,apad," : "anullsrc=r=44100:cl=stereo,")
                        .append("aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo,atrim=end=")
                        .append(durations[i]).append("[a").append(i).append("];");
                inputs.append("[a").append(i).append("]");
            }
        }
        graph.append(inputs).append("concat=n=").append(videos.size()).append(":v=1:a=").append(anyAudio ? 1 : 0).append("[v]")
                .append(anyAudio ? "[a]" : "");
        cmd.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]"));
        if (anyAudio) cmd.addAll(Arrays.asList("-map", "[a]"));
        run(cmd, option, total, listener);
    }

    /** Plays the video backwards (vr) and/or the sound backwards (ar). */
    public static void reverse(String in, String out, boolean vr, boolean ar, OnEditorListener listener) {
        List<String> cmd = command("-i", in, "-map", "0:v", "-map", "0:a?");
        if (vr) cmd.addAll(Arrays.asList("-vf", "reverse"));
        if (ar && hasAudio(in)) cmd.addAll(Arrays.asList("-af", "areverse"));
        run(cmd, new OutputOption(out), durationOf(in), listener);
    }

    /** Plays at times the speed (0.5 .. 2; above 1 is faster): the video (setpts), the sound (atempo) or both. */
    public static void changePTS(String in, String out, float times, PTS pts, OnEditorListener listener) {
        List<String> cmd = command("-i", in, "-map", "0:v", "-map", "0:a?");
        if (pts != PTS.AUDIO) cmd.addAll(Arrays.asList("-vf", "setpts=PTS/" + times));
        if (pts != PTS.VIDEO && hasAudio(in)) cmd.addAll(Arrays.asList("-af", "atempo=" + times));
        double d = durationOf(in);
        run(cmd, new OutputOption(out), pts == PTS.ALL ? d / times : Math.max(d, d / times), listener);
    }

    private static List<String> command(String... args) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-hide_banner", "-loglevel", "error", "-nostats"));
        cmd.addAll(Arrays.asList(args));
        return cmd;
    }

    private static int even(int n) {
        return n / 2 * 2;
    }

    /** Adds the encoding options and the output, then runs ffmpeg on a new thread. */
    private static void run(List<String> cmd, OutputOption option, double seconds, OnEditorListener listener) {
        cmd.addAll(Arrays.asList("-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p", "-c:a", "aac"));
        if (option.frameRate > 0) cmd.addAll(Arrays.asList("-r", String.valueOf(option.frameRate)));
        if (option.bitRate > 0) cmd.addAll(Arrays.asList("-b:v", option.bitRate + "M"));
        cmd.addAll(Arrays.asList("-progress", "pipe:1", option.outPath));
        start(cmd, option.outPath, seconds, listener);
    }

    /** Runs one ffmpeg command line (what follows "ffmpeg", the output last); duration (ms) measures the progress. */
    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        List<String> args = command(cmd.trim().split("\\s+"));
        String outPath = args.remove(args.size() - 1);
        args.addAll(Arrays.asList("-progress", "pipe:1", outPath));
        start(args, outPath, duration / 1000.0, listener);
    }

    private static void start(List<String> cmd, String outPath, double seconds, OnEditorListener listener) {
        new Thread(() -> {
            boolean ok = false;
            try {
                File out = new File(outPath).getAbsoluteFile();
                out.getParentFile().mkdirs();
                out.delete();
                // This starts the ffmpeg program found on PATH as a separate process, while
                // VideoHandle runs the ffmpeg library it bundles.
                Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
                try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                    float last = -1;
                    for (String line; (line = r.readLine()) != null; ) {
                        float f = -1;
                        // out_time_ms is in microseconds despite its name
                        if (line.startsWith("out_time_ms=") && seconds > 0 && !line.endsWith("N/A"))
                            f = (float) Math.min(1, Math.max(0, Long.parseLong(line.substring(12)) / 1e6 / seconds));
                        else if (line.equals("progress=end")) f = 1;
                        if (f > last) listener.onProgress(last = f);
                    }
                }
                ok = p.waitFor() == 0 && out.length() > 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (ok) listener.onSuccess();
            else listener.onFailure();
        }, "EpEditor").start();
    }

    /** The file's duration in seconds from ffprobe, 0 when unknown. */
    private static double durationOf(String path) {
        try {
            return Double.parseDouble(probe(path, "-show_entries", "format=duration"));
        } catch (Exception e) {
            return 0;
        }
    }

    private static boolean hasAudio(String path) {
        return probe(path, "-select_streams", "a", "-show_entries", "stream=codec_type").contains("audio");
    }

    private static String probe(String path, String... args) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error", "-of", "default=nw=1:nk=1"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(path);
        try {
            Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String s = new String(p.getInputStream().readAllBytes()).trim();
            p.waitFor();
            return s;
        } catch (Exception e) {
            return "";
        }
    }
}

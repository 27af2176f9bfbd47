package com.zensatia.service.service.log

import java.io.BufferedReader

/**
 * One long-lived shell session (e.g. "sh"): every run() goes to the same session, so "echo $!"
 * sees the previous background job, and after "su" the following commands run as root.
 */
class Shell(shell: String) {
    private var session = Session(shell)

    @Synchronized
    fun run(command: String): Result {
        if (command.trim() != "su") return session.exec(command)
        // A root shell takes over the session, as "su" typed into it would do; the shell reads
        // its input ahead, so su cannot simply be run inside it.
        var root: Session? = null
        return try {
            root = Session("su")
            val id = root.exec("id -u")
            if (id.output() == "0") {
                session.close()
                session = root
                Result(0, "", "")
            } else {
                root.close()
                Result(1, "", id.stderr())
            }
        } catch (e: Exception) {
            root?.close()
            Result(1, "", e.message ?: "su failed")
        }
    }

    private class Session(command: String) {
        private val process = ProcessBuilder(command).start()
        private val input = process.outputStream.bufferedWriter()
        private val output = process.inputStream.bufferedReader()
        private val error = process.errorStream.bufferedReader()

        fun exec(command: String): Result {
            val marker = "--shell-end-${System.nanoTime()}--"
            input.write("$command\necho \"$marker \$?\"\necho $marker >&2\n")
            input.flush()
            var err = mutableListOf<String>()
            var errFailure: Exception? = null
            // stderr is read on its own thread so a full stderr pipe cannot stall stdout; a
            // failure there is thrown here instead of going uncaught on that thread.
            val errReader = Thread {
                try {
                    err = readUntil(error, marker)
                } catch (e: Exception) {
                    errFailure = e
                }
            }
            errReader.start()
            val out = readUntil(output, marker)
            errReader.join()
            errFailure?.let { throw it }
            val exitCode = out.removeAt(out.size - 1).substringAfter(marker).trim().toIntOrNull() ?: -1
            return Result(exitCode, out.joinToString("\n"), err.dropLast(1).joinToString("\n"))
        }

        /** The lines up to the marker, then the marker line (text before it on its line counts as output). */
        private fun readUntil(reader: BufferedReader, marker: String): MutableList<String> {
            val lines = mutableListOf<String>()
            while (true) {
                val line = reader.readLine() ?: throw IllegalStateException("shell closed")
                val at = line.indexOf(marker)
                if (at < 0) {
                    lines.add(line)
                } else {
                    if (at > 0) lines.add(line.substring(0, at))
                    lines.add(line.substring(at))
                    return lines
                }
            }
        }

        fun close() = process.destroy()
    }

    class Result(val exitCode: Int, private val out: String, private val err: String) {
        val isSuccess: Boolean get() = exitCode == 0

        fun output(): String = out

        fun stderr(): String = err
    }
}
